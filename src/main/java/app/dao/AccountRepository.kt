/*
 * Declares lookups of CompanyActionsAddress records, or only their ids, by user or owner id.
 */
package app.dao

import app.model.CompanyActionsAddress

interface AccountRepository {

    fun getByUser(id: Long): List<CompanyActionsAddress>
    fun getByOwner(id: Long): List<CompanyActionsAddress>
    fun getIdsByUser(id: Long): List<Long>
    fun getIdsByOwner(id: Long): List<Long>

}
