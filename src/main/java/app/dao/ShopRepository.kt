/*
 * Declares one query listing ChatMessages for a user id.
 */
package app.dao

import app.model.ChatMessages

interface ShopRepository {
    fun getByUserId(userID: Long): List<ChatMessages>
}
