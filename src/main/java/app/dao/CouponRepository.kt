/*
 * Declares CompanyCategory reads by id, id list, or all records.
 */
package app.dao

import app.model.CompanyCategory

interface CouponRepository {

    fun getById(id: Long): CompanyCategory
    fun getByIds(ids: List<Long>): List<CompanyCategory>
    fun getAll(): List<CompanyCategory>

}
