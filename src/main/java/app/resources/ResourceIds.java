/*
 * Declares only static tables: int arrays whose entries are attribute id values, then int
 * constants from 0 to 64 that are small enough to serve as positions within those arrays. No
 * method here reads, searches or combines them, so every lookup happens in calling code, which
 * chooses both an array and an index; for example, reading a at position A0 (25) yields
 * 2130969537. The arrays are built once when the class is initialized and are the only shared
 * state. Many arrays repeat values found in others, usually at different positions, so an index is
 * only meaningful against the one array it is used with.
 */
package app.resources;

/**
 * Attribute id arrays and the index constants that go with them.
 */
public final class ResourceIds {
  /**
   * Has 29 entries, so indices 0 to 28 are valid, and its values rise from left to right. The
   * final keyword fixes only the reference, not the elements, so any code can overwrite an
   * element, and every other reader of the array sees that write for the rest of the run. Five of
   * its values, 2130968655, 2130968662, 2130969054, 2130969541 and 2130969660, reappear in e.
   */
  public static final int[] a = new int[] {
    2130968655, 2130968662, 2130968663, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848,
    2130968849, 2130968887, 2130968908, 2130968910, 2130968938, 2130969054, 2130969061, 2130969071,
    2130969072, 2130969075, 2130969096, 2130969116, 2130969252, 2130969346, 2130969402, 2130969410,
    2130969411, 2130969537, 2130969541, 2130969648, 2130969660
  };
  /**
   * Holds one value, so index 0 is the only valid position and any other index throws
   * ArrayIndexOutOfBoundsException. The same value, 16842931, is also the first entry of p1 and of
   * T1.
   */
  public static final int[] b = new int[] {
    16842931
  };
  /**
   * A single-entry array whose value, 16843071, is also the first entry of Z; only index 0 can be
   * read.
   */
  public static final int[] c = new int[] {
    16843071
  };
  /**
   * Has length zero, so a loop over it runs no iterations and reading any index, including 0,
   * throws ArrayIndexOutOfBoundsException; callers must check its length before indexing it.
   */
  public static final int[] d = new int[] {
  };
  /**
   * Six entries, indices 0 to 5; every value except 2130968802 also appears in a, and 2130968802
   * sits at index 2 here while index 2 of a holds 2130968663.
   */
  public static final int[] e = new int[] {
    2130968655, 2130968662, 2130968802, 2130969054, 2130969541, 2130969660
  };
  public static final int[] f = new int[] {
    2130968961, 2130969102
  };
  /**
   * Eight entries in rising order, which places the single smaller value 16842994 at index 0,
   * ahead of the values from 2130968714 upward.
   */
  public static final int[] g = new int[] {
    16842994, 2130968714, 2130968715, 2130969240, 2130969241, 2130969341, 2130969478, 2130969480
  };
  /**
   * Holds the same six values in the same order as I4, but the two are separate array objects, so
   * writing an element of one leaves the other unchanged.
   */
  public static final int[] h = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  /**
   * Two entries; its second value, 16843161, is also the first entry of j and the only entry of
   * J4.
   */
  public static final int[] i = new int[] {
    16842960, 16843161
  };
  public static final int[] j = new int[] {
    16843161, 16843849, 16843850, 16843851
  };
  /**
   * Eight entries in rising order; 2130968938, at index 3 here, also occurs in a, D, s1, w1, a2,
   * y3, L3 and x4.
   */
  public static final int[] k = new int[] {
    16842964, 16843919, 16844096, 2130968938, 2130968962, 2130969229, 2130969230, 2130969531
  };
  /**
   * Four entries, 2130969525, 2130969526, 2130969528 and 2130969529, with 2130969527 absent, so
   * from index 2 onward the value is 2130969526 plus the index rather than 2130969525 plus the
   * index.
   */
  public static final int[] l = new int[] {
    2130969525, 2130969526, 2130969528, 2130969529
  };
  public static final int[] m = new int[] {
    2130969225, 2130969226
  };
  public static final int[] p = new int[] {
    16843033, 2130969515, 2130969646, 2130969647
  };
  public static final int[] q = new int[] {
    16843074, 2130969642, 2130969643, 2130969644
  };
  /**
   * Seven entries, all below 2130000000; its first value, 16842804, also leads s, a0, U6, Z6 and
   * g3.
   */
  public static final int[] r = new int[] {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  /**
   * Twenty-two entries, indices 0 to 21, rising in value; 2130969022 and 2130969031 at indices 16
   * and 17, together with 2130969584 and 2130969618 at indices 20 and 21, are also the last four
   * entries of s5.
   */
  public static final int[] s = new int[] {
    16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968921, 2130968922,
    2130968923, 2130968924, 2130968926, 2130968927, 2130968928, 2130968929, 2130968941, 2130968991,
    2130969022, 2130969031, 2130969141, 2130969232, 2130969584, 2130969618
  };
  /**
   * Has 127 entries, indices 0 to 126. Its values are not contiguous: index 14 holds 2130968591
   * and index 15 holds 2130968593, so a position cannot be computed from a value and has to be
   * found in the array.
   */
  public static final int[] t = new int[] {
    16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
    2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
    2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
    2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
    2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968641,
    2130968688, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968717, 2130968718,
    2130968750, 2130968759, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815,
    2130968816, 2130968823, 2130968824, 2130968831, 2130968859, 2130968905, 2130968906, 2130968907,
    2130968914, 2130968916, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937, 2130969071,
    2130969088, 2130969236, 2130969237, 2130969238, 2130969239, 2130969242, 2130969243, 2130969244,
    2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969373, 2130969374,
    2130969375, 2130969401, 2130969403, 2130969418, 2130969420, 2130969421, 2130969422, 2130969447,
    2130969450, 2130969451, 2130969452, 2130969490, 2130969491, 2130969549, 2130969595, 2130969597,
    2130969598, 2130969599, 2130969601, 2130969602, 2130969603, 2130969604, 2130969612, 2130969613,
    2130969662, 2130969663, 2130969664, 2130969665, 2130969705, 2130969719, 2130969720, 2130969721,
    2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728
  };
  public static final int[] u = new int[] {
    2130968656, 2130968666, 2130968668, 2130969073, 2130969289, 2130969354, 2130969704
  };
  public static final int[] C = new int[] {
    16843065, 2130969059, 2130969097, 2130969302, 2130969468, 2130969470, 2130969672, 2130969675,
    2130969677
  };
  /**
   * Eleven entries; its last three values, 2130969366, 2130969368 and 2130969369, also appear in
   * G, and G adds 2130969372, so G contains all four values of L1.
   */
  public static final int[] D = new int[] {
    2130968664, 2130968938, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130969062,
    2130969366, 2130969368, 2130969369
  };
  public static final int[] E = new int[] {
    2130969111
  };
  /**
   * Eighteen entries, indices 0 to 17; it contains every value of L1 and of Z2, at positions that
   * differ from theirs, for example 2130969462 is at index 16 here but at index 0 in Z2.
   */
  public static final int[] G = new int[] {
    16843039, 16843840, 2130968664, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
    2130968681, 2130968682, 2130968683, 2130969046, 2130969366, 2130969368, 2130969369, 2130969372,
    2130969462, 2130969465
  };
  public static final int[] Y = new int[] {
    2130968624
  };
  /**
   * Thirteen entries that begin with 16843071, the value c holds alone, followed by 16843072.
   */
  public static final int[] Z = new int[] {
    16843071, 16843072, 2130968728, 2130968729, 2130968730, 2130968732, 2130968733, 2130968734,
    2130968850, 2130968851, 2130968853, 2130968854, 2130968856
  };
  /**
   * Forty-two entries, indices 0 to 41; because the values rise, the seven values below 2130000000
   * occupy indices 0 to 6.
   */
  public static final int[] a0 = new int[] {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968753, 2130968754,
    2130968757, 2130968758, 2130968760, 2130968761, 2130968762, 2130968764, 2130968765, 2130968766,
    2130968767, 2130968768, 2130968769, 2130968770, 2130968775, 2130968776, 2130968777, 2130968779,
    2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968951,
    2130969060, 2130969076, 2130969080, 2130969434, 2130969462, 2130969465, 2130969475, 2130969614,
    2130969623
  };
  /**
   * Seven entries; 2130969453 and 2130969482 also appear in u2, where they sit at indices 1 and 2
   * instead of 4 and 6 as here.
   */
  public static final int[] Q0 = new int[] {
    2130968752, 2130968771, 2130968772, 2130968773, 2130969453, 2130969481, 2130969482
  };
  public static final int[] Y0 = new int[] {
    2130969098, 2130969100, 2130969101
  };
  public static final int[] Z0 = new int[] {
    2130968791, 2130968794
  };
  public static final int[] c1 = new int[] {
    2130968792, 2130969281, 2130969454
  };
  /**
   * Eighteen entries; 2130969648 is at index 14 here but at index 27 in a, so the same value is
   * reached through different indices in the two arrays.
   */
  public static final int[] g1 = new int[] {
    2130968806, 2130968807, 2130968857, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968,
    2130968969, 2130968970, 2130969293, 2130969442, 2130969444, 2130969532, 2130969648, 2130969650,
    2130969651, 2130969661
  };
  public static final int[] h1 = new int[] {
    2130969155, 2130969156
  };
  /**
   * Five entries; its first, 16843173, is also the first entry of J1.
   */
  public static final int[] i1 = new int[] {
    16843173, 16843551, 16844359, 2130968625, 2130969136
  };
  public static final int[] j1 = new int[] {
    16843015, 2130968711, 2130968719, 2130968720
  };
  /**
   * Has 124 entries, indices 0 to 123, and overlaps with l1, n1 and R1. Long stretches from
   * 2130969157 upward look consecutive, but gaps exist, for instance 2130969202 is followed by
   * 2130969204, so positions must be looked up rather than computed from values.
   */
  public static final int[] k1 = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631,
    2130968670, 2130968671, 2130968672, 2130968746, 2130968837, 2130968838, 2130968920, 2130969002,
    2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
    2130969011, 2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969018, 2130969019,
    2130969020, 2130969049, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
    2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
    2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
    2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
    2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
    2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
    2130969204, 2130969205, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
    2130969215, 2130969218, 2130969228, 2130969335, 2130969336, 2130969381, 2130969388, 2130969394,
    2130969412, 2130969413, 2130969414, 2130969680, 2130969682, 2130969684, 2130969710
  };
  /**
   * Overlaps with k1 but is not the same: it adds 16842965 to 16842969 and 2130968783 to
   * 2130968787 and lacks 16843551 to 16843560, so a value shared with k1 usually sits at a
   * different index here.
   */
  public static final int[] l1 = new int[] {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968670, 2130968671, 2130968672,
    2130968746, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968834, 2130968837,
    2130968838, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008,
    2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014, 2130969016, 2130969017,
    2130969018, 2130969019, 2130969020, 2130969049, 2130969148, 2130969157, 2130969158, 2130969159,
    2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
    2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
    2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
    2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
    2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
    2130969200, 2130969201, 2130969202, 2130969204, 2130969205, 2130969209, 2130969210, 2130969211,
    2130969212, 2130969213, 2130969214, 2130969215, 2130969218, 2130969223, 2130969228
  };
  public static final int[] m1 = new int[] {
    2130968840, 2130969393
  };
  /**
   * Close to k1 but not equal: it adds 16843189, 16843190, 2130968833 and 2130968903 and, among
   * other differences, lacks 2130969175 and 2130969198, which k1 has; each difference shifts the
   * positions of the later shared values.
   */
  public static final int[] n1 = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
    2130968630, 2130968631, 2130968670, 2130968671, 2130968672, 2130968746, 2130968833, 2130968837,
    2130968838, 2130968903, 2130968920, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006,
    2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014,
    2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969049, 2130969157, 2130969158,
    2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
    2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
    2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
    2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
    2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200,
    2130969201, 2130969202, 2130969204, 2130969205, 2130969209, 2130969210, 2130969211, 2130969212,
    2130969213, 2130969214, 2130969215, 2130969218, 2130969228, 2130969335, 2130969336, 2130969381,
    2130969388, 2130969394, 2130969414, 2130969682, 2130969684
  };
  public static final int[] o1 = new int[] {
    2130969135, 2130969530
  };
  /**
   * Seven entries led by 16842931, the value b holds alone.
   */
  public static final int[] p1 = new int[] {
    16842931, 2130969152, 2130969153, 2130969154, 2130969203, 2130969216, 2130969217
  };
  public static final int[] q1 = new int[] {
    2130968639, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968888,
    2130968889, 2130968890, 2130969299
  };
  public static final int[] r1 = new int[] {
    2130968637, 2130968638, 2130968669, 2130968809, 2130968925, 2130969045, 2130969489, 2130969630
  };
  public static final int[] s1 = new int[] {
    2130968805, 2130968938, 2130968971, 2130969060, 2130969475, 2130969479
  };
  public static final int[] t1 = new int[] {
    2130968673, 2130968674
  };
  /**
   * Seventeen entries starting with 16842766, which also leads p3, v4 and I5 and is the second
   * entry of q3.
   */
  public static final int[] w1 = new int[] {
    16842766, 2130968664, 2130968665, 2130968687, 2130968938, 2130968951, 2130968978, 2130968979,
    2130969060, 2130969074, 2130969291, 2130969408, 2130969434, 2130969462, 2130969465, 2130969475,
    2130969700
  };
  /**
   * One entry, 2130968673, which is also index 0 of t1.
   */
  public static final int[] x1 = new int[] {
    2130968673
  };
  public static final int[] z1 = new int[] {
    2130969125, 2130969233
  };
  public static final int[] C1 = new int[] {
    2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029
  };
  /**
   * Ten entries: five values below 2130000000 at indices 0 to 4, then five larger ones at indices
   * 5 to 9.
   */
  public static final int[] D1 = new int[] {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969021, 2130969030, 2130969031, 2130969032,
    2130969689
  };
  public static final int[] E1 = new int[] {
    16843017, 16843264, 2130969033
  };
  /**
   * Twelve entries, each of them below 2130000000.
   */
  public static final int[] I1 = new int[] {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051
  };
  public static final int[] J1 = new int[] {
    16843173, 16844052
  };
  public static final int[] K1 = new int[] {
    2130968627, 2130968684, 2130968705, 2130968858, 2130968878, 2130969090, 2130969091, 2130969092,
    2130969093, 2130969364, 2130969436, 2130969437, 2130969439, 2130969712
  };
  public static final int[] L1 = new int[] {
    2130969366, 2130969368, 2130969369, 2130969372
  };
  /**
   * Nineteen entries; unlike N1 and P1 it includes 16843552 and 16843553, so the values that
   * follow 16843551 sit two places further along here than in those arrays.
   */
  public static final int[] M1 = new int[] {
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130968880, 2130969040, 2130969335, 2130969337, 2130969680, 2130969682,
    2130969684
  };
  /**
   * Twenty-one entries, indices 0 to 20; it ends with 2130969714 to 2130969718, while P1 ends with
   * 2130969713 to 2130969717, so 2130969714 is at index 16 here and at index 17 in P1.
   */
  public static final int[] N1 = new int[] {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968880, 2130969040, 2130969335, 2130969337, 2130969682, 2130969684, 2130969714,
    2130969715, 2130969716, 2130969717, 2130969718
  };
  public static final int[] O1 = new int[] {
    2130968880, 2130968920, 2130969040, 2130969133, 2130969337, 2130969381, 2130969383, 2130969384,
    2130969385, 2130969386, 2130969483, 2130969682
  };
  /**
   * Same length and leading values as N1; only the tail differs, with 2130969713 present and
   * 2130969718 absent, which moves each shared tail value one index later than in N1.
   */
  public static final int[] P1 = new int[] {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968880, 2130969040, 2130969335, 2130969337, 2130969682, 2130969684, 2130969713,
    2130969714, 2130969715, 2130969716, 2130969717
  };
  public static final int[] Q1 = new int[] {
    2130969040, 2130969337, 2130969338, 2130969339, 2130969356, 2130969358, 2130969359, 2130969686,
    2130969687, 2130969688, 2130969707, 2130969708, 2130969709
  };
  /**
   * Overlaps with k1 and l1 but, unlike them, has no 2130969191: 2130969190 is followed directly
   * by 2130969192.
   */
  public static final int[] R1 = new int[] {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
    2130968670, 2130968671, 2130968672, 2130968746, 2130968837, 2130968838, 2130969049, 2130969157,
    2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
    2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
    2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
    2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
    2130969190, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
    2130969199, 2130969200, 2130969201, 2130969202, 2130969204, 2130969205, 2130969209, 2130969210,
    2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969218, 2130969228, 2130969290,
    2130969295, 2130969301, 2130969305
  };
  /**
   * Nine entries; 16842948 is at index 1 here but at index 0 in f7, k1, l1, n1, R1 and V3.
   */
  public static final int[] S1 = new int[] {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130968910, 2130968915, 2130969296, 2130969474
  };
  public static final int[] T1 = new int[] {
    16842931, 16842996, 16842997, 16843137
  };
  public static final int[] U1 = new int[] {
    2130969095, 2130969099
  };
  public static final int[] V1 = new int[] {
    16843436, 16843437
  };
  public static final int[] W1 = new int[] {
    2130968657, 2130968658, 2130968659, 2130968660
  };
  public static final int[] X1 = new int[] {
    2130969258, 2130969259, 2130969260, 2130969261, 2130969262
  };
  /**
   * Single entry 16843296, which is also at index 2 of Z3.
   */
  public static final int[] Y1 = new int[] {
    16843296
  };
  /**
   * Twenty-one entries, indices 0 to 20; it starts with 16842964, as k, e7 and L3 do.
   */
  public static final int[] a2 = new int[] {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968866,
    2130968938, 2130969075, 2130969077, 2130969078, 2130969079, 2130969081, 2130969082, 2130969434,
    2130969462, 2130969465, 2130969533, 2130969534
  };
  public static final int[] u2 = new int[] {
    2130968751, 2130969453, 2130969482
  };
  public static final int[] y2 = new int[] {
    16843277, 2130968893, 2130968894, 2130968895, 2130968896, 2130969351, 2130969419, 2130969729,
    2130969730, 2130969731
  };
  public static final int[] H2 = new int[] {
    16843191, 16843192, 16843193, 16843194, 2130969109, 2130969118, 2130969119, 2130969126,
    2130969127, 2130969131
  };
  public static final int[] S2 = new int[] {
    16843237, 2130968731, 2130968753, 2130968755, 2130968756, 2130968757, 2130969434, 2130969462,
    2130969465, 2130969527, 2130969533, 2130969534
  };
  /**
   * T2 and W2 hold the same two values in the same order but are distinct arrays; the second
   * value, 2130969701, is also the only entry of M4.
   */
  public static final int[] T2 = new int[] {
    2130968719, 2130969701
  };
  /**
   * Same contents as T2; because the two are separate objects, an element written into one is not
   * seen through the other.
   */
  public static final int[] W2 = new int[] {
    2130968719, 2130969701
  };
  /**
   * The pair 2130969462, 2130969465 also appears, in the same order, in a0, G, w1, a2, S2, L3, l4
   * and I5, but only here does it sit at indices 0 and 1.
   */
  public static final int[] Z2 = new int[] {
    2130969462, 2130969465
  };
  /**
   * c3 and g3 differ only in their first entry (16843958 here, 16842804 in g3), so indices 1 and 2
   * read the same values from both.
   */
  public static final int[] c3 = new int[] {
    16843958, 16844159, 2130969232
  };
  public static final int[] g3 = new int[] {
    16842804, 16844159, 2130969232
  };
  public static final int[] k3 = new int[] {
    2130968793, 2130969134
  };
  public static final int[] l3 = new int[] {
    2130969345, 2130969538, 2130969649
  };
  public static final int[] p3 = new int[] {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  /**
   * Twenty-three entries; the thirteen values below 2130000000 take indices 0 to 12, and the
   * larger values follow from index 13.
   */
  public static final int[] q3 = new int[] {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968841,
    2130969081, 2130969082, 2130969355, 2130969469, 2130969667
  };
  public static final int[] r3 = new int[] {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969407, 2130969535
  };
  public static final int[] s3 = new int[] {
    2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311
  };
  public static final int[] t3 = new int[] {
    2130968630, 2130968631, 2130968920, 2130969334, 2130969336, 2130969381, 2130969412, 2130969413,
    2130969414, 2130969682
  };
  public static final int[] u3 = new int[] {
    2130969357, 2130969360
  };
  public static final int[] v3 = new int[] {
    2130968634, 2130968879, 2130969148, 2130969312, 2130969335, 2130969476
  };
  public static final int[] w3 = new int[] {
    2130968897, 2130969149
  };
  public static final int[] x3 = new int[] {
    2130969580, 2130969581, 2130969582
  };
  public static final int[] y3 = new int[] {
    2130968664, 2130968938, 2130969108, 2130969113, 2130969114, 2130969117, 2130969129, 2130969130,
    2130969131, 2130969140, 2130969297
  };
  public static final int[] K3 = new int[] {
    2130969053, 2130969298
  };
  /**
   * Twenty-three entries that share 2130968938, 2130969108, 2130969113, 2130969114, 2130969131 and
   * 2130969297 with y3, at other positions: 2130969297 is at index 10 in y3 and at index 20 here.
   */
  public static final int[] L3 = new int[] {
    16842964, 16842973, 16843039, 2130968938, 2130969053, 2130969108, 2130969110, 2130969112,
    2130969113, 2130969114, 2130969115, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
    2130969123, 2130969124, 2130969128, 2130969131, 2130969297, 2130969462, 2130969465
  };
  public static final int[] M3 = new int[] {
    2130968790, 2130969578
  };
  public static final int[] N3 = new int[] {
    2130968640, 2130968917, 2130968918, 2130968919, 2130969231, 2130969286, 2130969294, 2130969340,
    2130969349, 2130969362, 2130969435, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501,
    2130969668, 2130969669, 2130969670
  };
  public static final int[] O3 = new int[] {
    16843126, 16843465, 2130969363
  };
  public static final int[] P3 = new int[] {
    2130969524
  };
  public static final int[] Q3 = new int[] {
    16842972, 16843551, 2130969191, 2130969335, 2130969710
  };
  public static final int[] R3 = new int[] {
    2130969281
  };
  public static final int[] T3 = new int[] {
    2130969303, 2130969703
  };
  public static final int[] U3 = new int[] {
    2130969365, 2130969371
  };
  public static final int[] V3 = new int[] {
    16842948, 16842987, 16842993, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984,
    2130969150, 2130969433, 2130969488, 2130969516
  };
  public static final int[] W3 = new int[] {
    2130969103
  };
  public static final int[] X3 = new int[] {
    2130968680
  };
  public static final int[] Z3 = new int[] {
    16842970, 16843039, 16843296, 16843364, 2130968795, 2130968832, 2130968899, 2130969047,
    2130969083, 2130969147, 2130969415, 2130969416, 2130969445, 2130969446, 2130969536, 2130969545,
    2130969711
  };
  /**
   * Ten entries rising from 2130968861 to 2130968871 with 2130968866 absent, so indices 0 to 4
   * hold 2130968861 plus the index and indices 5 to 9 hold 2130968862 plus the index.
   */
  public static final int[] a4 = new int[] {
    2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968867, 2130968868, 2130968869,
    2130968870, 2130968871
  };
  /**
   * Its first seven values run from 2130968850 to 2130968856 with no gap; Z holds five of them and
   * lacks 2130968852 and 2130968855.
   */
  public static final int[] l4 = new int[] {
    2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130969462,
    2130969465, 2130969533, 2130969534
  };
  public static final int[] v4 = new int[] {
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969050, 2130969051, 2130969138, 2130969139,
    2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969639, 2130969640, 2130969641,
    2130969645, 2130969672, 2130969673, 2130969674, 2130969676
  };
  public static final int[] w4 = new int[] {
    2130969485, 2130969486, 2130969487
  };
  public static final int[] x4 = new int[] {
    16843039, 2130968613, 2130968632, 2130968661, 2130968664, 2130968665, 2130968938, 2130969287
  };
  public static final int[] G4 = new int[] {
    16842930, 16843126, 16843131, 16843362, 2130969402
  };
  public static final int[] H4 = new int[] {
    16842960, 2130968839
  };
  public static final int[] I4 = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] J4 = new int[] {
    16843161
  };
  public static final int[] K4 = new int[] {
    2130968900
  };
  public static final int[] L4 = new int[] {
    16843044, 16843045, 16843074, 2130969477, 2130969496, 2130969547, 2130969548, 2130969550,
    2130969636, 2130969637, 2130969638, 2130969671, 2130969678, 2130969679
  };
  public static final int[] M4 = new int[] {
    2130969701
  };
  public static final int[] N4 = new int[] {
    16842754, 16842994, 16843087
  };
  /**
   * Twenty-six entries running from 2130969551 to 2130969577 with 2130969574 absent: indices 0 to
   * 22 hold 2130969551 plus the index, and indices 23 to 25 hold 2130969552 plus the index, for
   * example index 23 holds 2130969575.
   */
  public static final int[] R4 = new int[] {
    2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558,
    2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566,
    2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969575,
    2130969576, 2130969577
  };
  /**
   * Sixteen entries; the twelve values below 2130000000 come first, at indices 0 to 11, followed
   * by the four values that also end s.
   */
  public static final int[] s5 = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130969022, 2130969031, 2130969584, 2130969618
  };
  public static final int[] G5 = new int[] {
    2130969616
  };
  /**
   * Has 65 entries, indices 0 to 64, so 64, the largest int constant declared below, is its last
   * valid position.
   */
  public static final int[] I5 = new int[] {
    16842766, 16842906, 16843039, 16843071, 16843088, 2130968694, 2130968695, 2130968696, 2130968697,
    2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968872,
    2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968943, 2130968944, 2130968945,
    2130968946, 2130968947, 2130968948, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
    2130968958, 2130968959, 2130968963, 2130969055, 2130969056, 2130969057, 2130969058, 2130969067,
    2130969068, 2130969069, 2130969070, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
    2130969390, 2130969391, 2130969392, 2130969404, 2130969405, 2130969406, 2130969462, 2130969465,
    2130969519, 2130969520, 2130969521, 2130969522, 2130969523, 2130969542, 2130969543, 2130969544
  };
  public static final int[] U6 = new int[] {
    16842804, 2130968949, 2130968950
  };
  /**
   * Thirty entries, indices 0 to 29; it shares 2130968844 to 2130968849 with a, where they sit at
   * indices 3 to 8 rather than 5 to 10 as here.
   */
  public static final int[] Y6 = new int[] {
    16842927, 16843072, 2130968713, 2130968803, 2130968804, 2130968844, 2130968845, 2130968846,
    2130968847, 2130968848, 2130968849, 2130969252, 2130969253, 2130969288, 2130969297, 2130969343,
    2130969344, 2130969402, 2130969537, 2130969539, 2130969540, 2130969648, 2130969652, 2130969653,
    2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659
  };
  public static final int[] Z6 = new int[] {
    16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664
  };
  /**
   * Twelve entries: eleven values from 16843552 to 16843840 and then 2130969680 at index 11.
   */
  public static final int[] a7 = new int[] {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
    16843770, 16843840, 2130969680
  };
  public static final int[] b7 = new int[] {
    16842960, 2130968654, 2130968835, 2130968836, 2130968934, 2130969149, 2130969332, 2130969381,
    2130969517, 2130969681, 2130969683
  };
  public static final int[] c7 = new int[] {
    2130968839, 2130969428, 2130969429, 2130969430, 2130969431
  };
  public static final int[] d7 = new int[] {
    16842752, 16842970, 2130969367, 2130969370, 2130969628
  };
  public static final int[] e7 = new int[] {
    16842964, 2130968664, 2130968665
  };
  /**
   * Single entry 16842948, the same value that starts k1, l1, n1, R1 and V3.
   */
  public static final int[] f7 = new int[] {
    16842948
  };
  /**
   * Three entries, all below 2130000000; the first, 16842960, also occurs in i, k1, n1, p3, q3, b7
   * and H4.
   */
  public static final int[] g7 = new int[] {
    16842960, 16842994, 16842995
  };
  /**
   * The int constants are listed alphabetically by name, not by value, and many names share a
   * value (A1, F1, H and I2 are all 0), so a number seen at run time does not show which name
   * produced it. Each is a static final int with a constant initializer, so the compiler copies
   * its value into every class that reads it; a change here only takes effect in those classes
   * after they are recompiled.
   */
  public static final int A = 5;
  /**
   * A0 (this int, 25) and the array a0 differ only in letter case; Java treats them as unrelated
   * fields, so an edit meant for one must name it exactly.
   */
  public static final int A0 = 25;
  public static final int A1 = 0;
  public static final int A2 = 2;
  /**
   * z3 and A3 through J3 count 0 to 10 without gaps, the widest range among names ending in 3, so
   * reading index 10 needs an array of at least 11 entries.
   */
  public static final int A3 = 1;
  public static final int A4 = 2;
  public static final int A5 = 7;
  public static final int A6 = 43;
  public static final int B = 6;
  public static final int B0 = 26;
  public static final int B1 = 1;
  public static final int B2 = 3;
  public static final int B3 = 2;
  public static final int B4 = 3;
  public static final int B5 = 8;
  public static final int B6 = 44;
  public static final int C0 = 27;
  public static final int C2 = 4;
  public static final int C3 = 3;
  public static final int C4 = 4;
  public static final int C5 = 9;
  public static final int C6 = 45;
  public static final int D0 = 28;
  /**
   * A2 to C2 run 2, 3 and 4, then D2 jumps to 6 and E2 to G2 continue with 7 to 9, so no name from
   * A2 to G2 has the value 5.
   */
  public static final int D2 = 6;
  public static final int D3 = 4;
  public static final int D4 = 5;
  public static final int D5 = 10;
  public static final int D6 = 46;
  public static final int E0 = 29;
  public static final int E2 = 7;
  public static final int E3 = 5;
  public static final int E4 = 6;
  /**
   * D5 = 10 is followed by E5 = 12 and F5 = 14, so 11 and 13 have no name in the t5 to F5 run.
   */
  public static final int E5 = 12;
  public static final int E6 = 47;
  public static final int F = 0;
  public static final int F0 = 30;
  public static final int F1 = 0;
  public static final int F2 = 8;
  public static final int F3 = 6;
  public static final int F4 = 7;
  public static final int F5 = 14;
  public static final int F6 = 48;
  public static final int G0 = 31;
  public static final int G1 = 1;
  public static final int G2 = 9;
  public static final int G3 = 7;
  public static final int G6 = 49;
  public static final int H = 0;
  public static final int H0 = 32;
  public static final int H1 = 2;
  public static final int H3 = 8;
  public static final int H5 = 0;
  public static final int H6 = 50;
  public static final int I = 1;
  public static final int I0 = 33;
  public static final int I2 = 0;
  public static final int I3 = 9;
  public static final int I6 = 51;
  public static final int J = 2;
  public static final int J0 = 34;
  public static final int J2 = 1;
  public static final int J3 = 10;
  /**
   * J5 starts the longest run: J5 to Z5 count 0 to 16, a6 to z6 continue with 17 to 42, and A6 to
   * T6 reach 64. Index 64 is only in range for arrays with at least 65 entries, such as I5
   * (exactly 65) or t (127).
   */
  public static final int J5 = 0;
  public static final int J6 = 52;
  public static final int K = 3;
  public static final int K0 = 35;
  public static final int K2 = 2;
  public static final int K5 = 1;
  public static final int K6 = 53;
  public static final int L = 4;
  public static final int L0 = 36;
  public static final int L2 = 3;
  public static final int L5 = 2;
  public static final int L6 = 54;
  public static final int M = 5;
  public static final int M0 = 37;
  public static final int M2 = 4;
  public static final int M5 = 3;
  /**
   * L6 = 54 is followed by M6 = 57, so 55 and 56 have no name in the J5 to T6 run.
   */
  public static final int M6 = 57;
  public static final int N = 6;
  /**
   * M0 = 37 is followed by N0 = 39; from b0 through P0 the values climb from 0 to 41 with only 38
   * missing, and 41 is the last valid index of a 42-entry array such as a0.
   */
  public static final int N0 = 39;
  public static final int N2 = 5;
  public static final int N5 = 4;
  public static final int N6 = 58;
  public static final int O = 7;
  public static final int O0 = 40;
  public static final int O2 = 6;
  public static final int O4 = 0;
  public static final int O5 = 5;
  public static final int O6 = 59;
  public static final int P = 8;
  public static final int P0 = 41;
  public static final int P2 = 7;
  public static final int P4 = 1;
  public static final int P5 = 6;
  public static final int P6 = 60;
  public static final int Q = 9;
  public static final int Q2 = 8;
  public static final int Q4 = 2;
  public static final int Q5 = 7;
  public static final int Q6 = 61;
  public static final int R = 10;
  /**
   * R0 through X0 count 0 to 6.
   */
  public static final int R0 = 0;
  public static final int R2 = 9;
  public static final int R5 = 8;
  public static final int R6 = 62;
  public static final int S = 11;
  public static final int S0 = 1;
  public static final int S3 = 0;
  public static final int S4 = 0;
  public static final int S5 = 9;
  public static final int S6 = 63;
  public static final int T = 12;
  public static final int T0 = 2;
  public static final int T4 = 1;
  public static final int T5 = 10;
  public static final int T6 = 64;
  public static final int U = 13;
  public static final int U0 = 3;
  public static final int U2 = 0;
  public static final int U4 = 2;
  public static final int U5 = 11;
  public static final int V = 14;
  public static final int V0 = 4;
  public static final int V2 = 1;
  public static final int V4 = 3;
  public static final int V5 = 12;
  /**
   * V6, W6 and X6 are 0, 1 and 2, which covers every position of a three-entry array such as U6,
   * g3 or u2.
   */
  public static final int V6 = 0;
  public static final int W = 15;
  public static final int W0 = 5;
  public static final int W4 = 4;
  public static final int W5 = 13;
  public static final int W6 = 1;
  public static final int X = 16;
  public static final int X0 = 6;
  public static final int X2 = 0;
  public static final int X4 = 5;
  public static final int X5 = 14;
  public static final int X6 = 2;
  public static final int Y2 = 1;
  public static final int Y3 = 0;
  public static final int Y4 = 6;
  public static final int Y5 = 15;
  public static final int Z1 = 0;
  public static final int Z4 = 7;
  public static final int Z5 = 16;
  /**
   * Names ending in 1 form short runs that never go above 2: A1 and B1, F1 to H1, a1 and b1, d1 to
   * f1, u1 and v1, and y1 and Z1 alone at 0.
   */
  public static final int a1 = 0;
  public static final int a3 = 0;
  /**
   * Starting from y4 = 0, one run continues through F4 = 7 and then a5 = 8, ending at r5 = 25, so
   * names in a single run can end in different digits.
   */
  public static final int a5 = 8;
  public static final int a6 = 17;
  public static final int b0 = 0;
  public static final int b1 = 1;
  public static final int b2 = 0;
  public static final int b3 = 1;
  public static final int b4 = 0;
  public static final int b5 = 9;
  public static final int b6 = 18;
  public static final int c0 = 1;
  public static final int c2 = 1;
  public static final int c4 = 1;
  public static final int c5 = 10;
  public static final int c6 = 19;
  public static final int d0 = 2;
  public static final int d1 = 0;
  public static final int d2 = 2;
  public static final int d3 = 0;
  public static final int d4 = 2;
  public static final int d5 = 11;
  public static final int d6 = 20;
  public static final int e0 = 3;
  public static final int e1 = 1;
  public static final int e2 = 3;
  public static final int e3 = 1;
  public static final int e4 = 3;
  public static final int e5 = 12;
  public static final int e6 = 21;
  public static final int f0 = 4;
  public static final int f1 = 2;
  public static final int f2 = 4;
  public static final int f3 = 2;
  public static final int f4 = 4;
  public static final int f5 = 13;
  public static final int f6 = 22;
  public static final int g0 = 5;
  public static final int g2 = 5;
  public static final int g4 = 5;
  public static final int g5 = 14;
  public static final int g6 = 23;
  public static final int h0 = 6;
  public static final int h2 = 6;
  public static final int h3 = 0;
  public static final int h4 = 6;
  public static final int h5 = 15;
  public static final int h6 = 24;
  public static final int i0 = 7;
  public static final int i2 = 7;
  public static final int i3 = 1;
  public static final int i4 = 7;
  public static final int i5 = 16;
  public static final int i6 = 25;
  public static final int j0 = 8;
  public static final int j2 = 8;
  public static final int j3 = 2;
  public static final int j4 = 8;
  public static final int j5 = 17;
  public static final int j6 = 26;
  public static final int k0 = 9;
  public static final int k2 = 9;
  public static final int k4 = 9;
  public static final int k5 = 18;
  public static final int k6 = 27;
  public static final int l0 = 10;
  public static final int l2 = 10;
  public static final int l5 = 19;
  public static final int l6 = 28;
  public static final int m0 = 11;
  public static final int m2 = 11;
  public static final int m3 = 0;
  public static final int m4 = 0;
  public static final int m5 = 20;
  public static final int m6 = 29;
  public static final int n = 0;
  public static final int n0 = 12;
  public static final int n2 = 12;
  public static final int n3 = 1;
  public static final int n4 = 1;
  public static final int n5 = 21;
  public static final int n6 = 30;
  public static final int o = 1;
  public static final int o0 = 13;
  public static final int o2 = 13;
  public static final int o3 = 2;
  public static final int o4 = 2;
  public static final int o5 = 22;
  public static final int o6 = 31;
  public static final int p0 = 14;
  public static final int p2 = 14;
  public static final int p4 = 3;
  public static final int p5 = 23;
  public static final int p6 = 32;
  public static final int q0 = 15;
  public static final int q2 = 15;
  public static final int q4 = 4;
  public static final int q5 = 24;
  public static final int q6 = 33;
  public static final int r0 = 16;
  public static final int r2 = 16;
  public static final int r4 = 5;
  public static final int r5 = 25;
  public static final int r6 = 34;
  public static final int s0 = 17;
  /**
   * b2 through r2 count 0 to 16, then s2 and t2 jump to 19 and 20; index 20 needs an array of at
   * least 21 entries, such as a2, N1 or P1.
   */
  public static final int s2 = 19;
  public static final int s4 = 6;
  public static final int s6 = 35;
  public static final int t0 = 18;
  public static final int t2 = 20;
  /**
   * s4 = 6 is followed by t4 = 9 and u4 = 10, so 7 and 8 have no name in the m4 to u4 run.
   */
  public static final int t4 = 9;
  public static final int t5 = 0;
  public static final int t6 = 36;
  public static final int u0 = 19;
  public static final int u1 = 0;
  public static final int u4 = 10;
  public static final int u5 = 1;
  public static final int u6 = 37;
  /**
   * n and o are 0 and 1, while v through B count 0 to 6.
   */
  public static final int v = 0;
  public static final int v0 = 20;
  public static final int v1 = 1;
  public static final int v2 = 0;
  public static final int v5 = 2;
  public static final int v6 = 38;
  public static final int w = 1;
  public static final int w0 = 21;
  public static final int w2 = 1;
  public static final int w5 = 3;
  public static final int w6 = 39;
  public static final int x = 2;
  public static final int x0 = 22;
  public static final int x2 = 2;
  public static final int x5 = 4;
  public static final int x6 = 40;
  public static final int y = 3;
  public static final int y0 = 23;
  public static final int y1 = 0;
  public static final int y4 = 0;
  public static final int y5 = 5;
  public static final int y6 = 41;
  public static final int z = 4;
  public static final int z0 = 24;
  public static final int z2 = 1;
  public static final int z3 = 0;
  public static final int z4 = 1;
  public static final int z5 = 6;
  /**
   * z6 = 42 falls in the middle of the J5 to T6 run; no constant in the class is above 64 or below
   * 0.
   */
  public static final int z6 = 42;
}
