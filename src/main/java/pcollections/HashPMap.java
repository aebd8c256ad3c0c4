package pcollections;

/**
 * A persistent map based on a hash map and cons-lists.
 * <p>
 * Collisions are chained together in a simple list.
 * All values are stored in MapEntries in a cons-list in the bucket.
 * <p>
 * This is an immutable map. All modifications return a new map.
 * The map will share data with previous versions of the map.
 * The internal data is never modified.
 *
 * @param <K> the key type
 * @param <V> the value type
 */
public final class HashPMap<K, V> {
    private final static HashPMap EMPTY =
            new HashPMap<Object, Object>(Buckets.empty(), 0);

    /**
     * Every caller gets the one shared EMPTY instance. The null check raises IllegalStateException
     * naming "empty".
     */
    @SuppressWarnings("unchecked")
    public static <K, V> HashPMap<K, V> empty() {
        @SuppressWarnings("unchecked")
        final HashPMap<K, V> empty = EMPTY;
        if (empty == null) {
            throwNullReturn(0);
        }
        return empty;
    }

    /**
     * Entry chains keyed by hash code; a missing chain means no entries for that hash.
     */
    private final Buckets<PersistentList<MapEntry<K, V>>> buckets;

    private final int size;

    private HashPMap(
            Buckets<PersistentList<MapEntry<K, V>>> buckets,
            int size) {
        this.buckets = buckets;
        this.size = size;
    }

    /**
     * Substitutes the empty list for a missing chain, so callers never handle null buckets.
     */
    private PersistentList<MapEntry<K, V>> bucketAt(int hash) {
        PersistentList<MapEntry<K, V>> bucket = buckets.get(hash);
        return (bucket != null)
                ? bucket
                : PersistentList.<MapEntry<K, V>>empty();
    }

    /**
     * Returns the position of the key in the chain, or -1 when absent. equals is called on stored
     * keys, so stored keys must be non-null.
     */
    private static
    <K, V> int indexOfKey(
        PersistentList<MapEntry<K, V>> bucket, Object key) {
        int index = 0;
        for (PersistentList<MapEntry<K, V>> current = bucket; current != null && current.size() > 0; current = current.tail) {
            if (current.head.key.equals(key)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * The key must be non-null, because hashCode is called on it. Keys with equal hashes share a
     * chain and are told apart by equals. Returns null both for an absent key and for a key mapped
     * to null.
     */
    public V /*nullable*/ get(Object key) {
        final PersistentList<MapEntry<K, V>> bucket = bucketAt(key.hashCode());
        for (PersistentList<MapEntry<K, V>> current = bucket; current != null && current.size() > 0; current = current.tail) {
            MapEntry<K, V> found = current.head;
            if (found.key.equals(key)) {
                return found.value;
            }
        }
        return null;
    }

    /**
     * Any existing entry for the key is removed first, so a chain holds each key at most once.
     */
    public HashPMap<K, V> put(K key, V value) {
        PersistentList<MapEntry<K, V>> bucket = bucketAt(key.hashCode());

        // Size is adjusted by the chain's growth. With 2 entries and the key present: 2 − 2 + 2
        // leaves size unchanged. With the key absent: 2 − 2 + 3 adds 1.
        int oldBucketSize = bucket.size();
        int index = indexOfKey(bucket, key);
        if (index != -1) {
            bucket = bucket.removeAt(index);
        }
        bucket = bucket.prepend(new MapEntry<K, V>(key, value));
        // Produces a new map. This map and its buckets are left as they were.
        return new HashPMap<K, V>(
            buckets.put(key.hashCode(), bucket),
            size - oldBucketSize + bucket.size()
        );
    }

    /**
     * Any methodIndex other than 1 reports "empty".
     */
    private static void throwNullReturn(int methodIndex) {
        String[] methods = new String[] { "empty", "minus" };
        throw new IllegalStateException(
            String.format(
                "@NotNull method %s.%s must not return null",
                "kotlin/reflect/jvm/internal/pcollections/HashPMap", methods[methodIndex != 1 ? 0 : 1]
            )
        );
    }

}
