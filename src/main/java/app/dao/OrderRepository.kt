/*
 * Declares BonusTransaction list queries by id, user, or both; even the id lookup returns a list.
 */
package app.dao

import app.model.BonusTransaction

interface OrderRepository {

    fun getByIdAndUser(id: Long, user: Long): List<BonusTransaction>
    fun getByUser(userId: Long): List<BonusTransaction>

    fun getByUserId(user: Long): List<BonusTransaction>

    fun getById(id: Long): List<BonusTransaction>

}
