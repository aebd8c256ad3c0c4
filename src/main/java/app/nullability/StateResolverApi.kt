/*
 * Contract for looking up a state by FqName; the companion returns one shared default resolver
 * backed by an empty map.
 */
package app.nullability

import app.names.FqName

interface StateResolverApi<T> {
    fun resolve(fqName: FqName): T

    companion object {
        fun getDefault(): StateResolverApi<*> {
            return defaultStates
        }

        private val defaultStates: StateResolverApi<*> =
            MapStateResolver<Nothing?>(emptyMap())
    }

}
