/*
 * Single entry point for building the package's lazy values, maps and caches. Callers get
 * LazyValue, LoadedValue, CacheMap, Cache, LoadingCache or PredicateFunction instances without
 * choosing an implementation.
 */
package app.concurrency

interface CacheFactory {

    fun <T> getOrCompute(compute: () -> T): T

    fun <T> lazyValue(compute: () -> T): LazyValue<T>

    fun <K, V> createMap(): CacheMap<K, V>

    fun <T> lazyWithDefault(compute: () -> T, defaultValue: T): LazyValue<T>

    fun <K, V> createCache(): Cache<K, V>

    fun <T> lazyWithCallbacks(compute: () -> T, fallback: (Boolean) -> T, onSet: (T) -> Unit): LazyValue<T>

    fun <K, V> createMatchingCache(loader: (K) -> V): PredicateFunction<K, V>

    fun <K, V> createLoadingCache(loader: (K) -> V): LoadingCache<K, V>

    fun <T : Any> lazyLoaded(compute: () -> T): LoadedValue<T>
}
