/*
 * Declares UserStatus reads by id, non-null, or as a full list.
 */
package app.dao

import app.model.UserStatus

interface LabelRepository {

    fun getById(id: Long): UserStatus
    fun getAll(): List<UserStatus>

}
