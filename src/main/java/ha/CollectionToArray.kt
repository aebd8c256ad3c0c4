/*
 * Copies a collection into an array without trusting its reported size: both functions fill by
 * iterating, grow by about half when the iterator yields more, and trim when it yields fewer. The
 * first returns a new array or the shared empty one; the second reuses the caller's array when it
 * is large enough.
 */
package ha

import java.util.Arrays

private val EMPTY: Array<Any?> = emptyArray()

internal fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val cap = collection.size
    if (cap != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var r = arrayOfNulls<Any?>(cap)
            var i = 0
            while (true) {
                r[i++] = iterator.next()
                if (i >= r.size) {
                    if (!iterator.hasNext()) return r
                    // the collection yielded more than its size: grow by about half
                    var newCap = (i * 3 + 1) ushr 1
                    // Example: an array that is full at i = 4 grows to newCap 6. If i*3+1
                    // overflows Int, newCap is not above i, so growth is capped at Int.MAX_VALUE -
                    // 2, or throws once i has already reached that cap.
                    if (newCap <= i) {
                        if (i >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                        newCap = Int.MAX_VALUE - 2
                    }
                    r = Arrays.copyOf(r, newCap)
                } else if (!iterator.hasNext()) {
                    // Example: size reports 4 but only 2 elements arrive, so the result is trimmed
                    // to length 2.
                    return Arrays.copyOf(r, i)
                }
            }
        }
    }
    return EMPTY
}

internal fun collectionToArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val cap = collection.size
    if (cap == 0) {
        if (array.size > 0) array[0] = null
        return array
    }

    val iterator = collection.iterator()
    if (iterator.hasNext()) {
        var ret = if (cap > array.size)
            java.lang.reflect.Array.newInstance(array::class.java.componentType, cap) as Array<Any?>
        else array
        var i = 0
        while (true) {
            ret[i++] = iterator.next()
            if (i >= ret.size) {
                if (!iterator.hasNext()) return ret
                // the collection yielded more than its size: grow by about half
                var newCap = (i * 3 + 1) ushr 1
                if (newCap <= i) {
                    if (i >= Int.MAX_VALUE - 2)
                        throw OutOfMemoryError()
                    newCap = Int.MAX_VALUE - 2
                }
                ret = Arrays.copyOf(ret, newCap)
            } else if (!iterator.hasNext()) {
                // When the caller's array is filled in place, a null after the last element marks
                // where the contents end.
                if (ret === array) {
                    array[i] = null
                    return array
                }
                return Arrays.copyOf(ret, i)
            }
        }
    }
    if (array.size > 0) array[0] = null
    return array
}
