/*
 * Key-value cache contract: getOrPut returns the stored value for a key, or the value from
 * defaultValue otherwise.
 */
package app.concurrency

interface Cache<K, V> {

    fun getOrPut(key: K, defaultValue: () -> V): V
}
