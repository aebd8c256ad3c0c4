/*
 * Declares CompaniesCategory lookups by user or cart, plus a user's ids.
 */
package app.dao

import app.model.CompaniesCategory

interface CartRepository {
    fun getIdsByUser(id: Long): List<Long>
    fun getByUser(id: Long): List<CompaniesCategory>
    fun getByCart(id: Long): List<CompaniesCategory>

}
