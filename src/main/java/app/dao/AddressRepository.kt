/*
 * Declares Transaction lookups by user, user plus address, or id list scoped to a user.
 */
package app.dao

import app.model.Transaction

interface AddressRepository {

    fun getByUser(id: Long): List<Transaction>
    fun getByUserAndAddress(id: Long, address: Long): List<Transaction>
    fun getByIdsForUser(ids: List<Long>, userId: Long): List<Transaction>

}
