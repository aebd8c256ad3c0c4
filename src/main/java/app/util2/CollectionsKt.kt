/*
 * Collection helpers: a read-only list result that avoids copying, element-to-index maps, presized
 * hash collections, and an add that skips nulls.
 */
package app.util2

fun <T> ArrayList<T>.toReadOnlyList(): List<T> {
  return when (size) {
    0 -> emptyList()
    1 -> listOf(get(0))
    else -> {
      // With two or more elements it trims the backing array and returns the same list, so later
      // changes through the ArrayList stay visible to the caller.
      this.trimToSize()
      this
    }
  }
}

// Initial capacity that fits [size] elements under the default load factor, never below 3.
private fun calculateCapacity(size: Int): Int {
  // For size 6: 6 + 2 + 1 = 9, and 9 × 0.75 ≥ 6, so filling it causes no rehash.
  return if (size >= 3) size + size / 3 + 1 else 3
}

fun <K> Iterable<K>.indexMap(): Map<K, Int> {
  val indexes = mutableMapOf<K, Int>()
  // On duplicate elements, the last index wins.
  forEachIndexed { i, element ->
    indexes[element] = i
  }
  return indexes
}

fun <E> newHashSet(size: Int) = HashSet<E>(calculateCapacity(size))
fun <E> newLinkedHashSet(size: Int) = LinkedHashSet<E>(calculateCapacity(size))
fun <K, V> newHashMap(size: Int) = HashMap<K, V>(calculateCapacity(size))
fun <T> MutableCollection<T>.addIfNotNull(element: T?) {
  if (element != null) add(element)
}
