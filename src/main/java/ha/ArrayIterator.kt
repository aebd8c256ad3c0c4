/*
 * Walks an array front to back with a single cursor. A next call past the end restores the cursor
 * and throws NoSuchElementException, so hasNext stays false.
 */
package ha

import java.util.NoSuchElementException

internal class ArrayIterator<T>(private val array: Array<T>) :
    kotlin.collections.Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
