/*
 * Declares one query listing CompanyActionsSchedule records for a user id.
 */
package app.dao

import app.model.CompanyActionsSchedule

interface SessionRepository {

    fun getByUser(id: Long): List<CompanyActionsSchedule>

}
