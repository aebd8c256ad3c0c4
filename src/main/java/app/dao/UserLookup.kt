/*
 * Declares one User lookup by user id; the result may be null.
 */
package app.dao

import app.model.User

interface UserLookup {

    fun getByUserId(userId: Long): User?

}
