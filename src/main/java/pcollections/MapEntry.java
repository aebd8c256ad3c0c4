/*
 * Holds an immutable key-value pair whose equality and hash depend on both the key and the value,
 * either of which may be null.
 */
package pcollections;

import java.io.Serializable;

final class MapEntry<K, V> implements Serializable {

    public final K key;
    public final V value;

    public MapEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MapEntry)) {
            return false;
        }

        MapEntry<?, ?> pair = (MapEntry<?, ?>) o;

        // Two nulls count as equal, while a null on one side only, or unequal non-null parts,
        // makes the entries differ.
        if (key == null ? pair.key != null : !key.equals(pair.key)) {
            return false;
        } else if (value == null ? pair.value != null : !value.equals(pair.value)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes with null as 0, so entries that are equal under equals hash the
        // same.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
