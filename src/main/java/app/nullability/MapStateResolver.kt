/*
 * Resolves a state for each FqName by running StateLookup.find over the given map, wrapped in a
 * function built by MemoStorage.createMemoizedFunction and cast to (FqName) -> T.
 */
package app.nullability

import app.names.FqName
import app.names.StateLookup
import app.storage.MemoStorage

class MapStateResolver<T>(
    val states: Map<FqName, T>
) : StateResolverApi<T> {
    private val storageManager: MemoStorage = MemoStorage("Java nullability annotation states")
    private val cache: (FqName) -> T

    init {
        @Suppress("UNCHECKED_CAST")
        cache = storageManager.createMemoizedFunction { fqName -> StateLookup.find(fqName, states) } as (FqName) -> T
    }

    override fun resolve(fqName: FqName): T {
        return cache.invoke(fqName)
    }
}
