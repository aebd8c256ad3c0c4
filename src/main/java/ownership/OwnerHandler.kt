/*
 * Contract to register an owner and load it in a coroutine.
 */
package ownership

interface OwnerHandler {
    fun register(owner: Any)

    suspend fun loadOwner(owner: Any)
}
