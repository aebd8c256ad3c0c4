/*
 * Declares CompanyAddress reads: non-null single records by id, brand or category, nullable
 * first-by-brand, id-list reads plain, ordered or filtered, a count by ids, all, and per-user or
 * favourite lists.
 */
package app.dao

import app.model.CompanyAddress

interface ProductRepository2 {

    fun getById(id: Long): CompanyAddress
    fun getByBrand(id: Long): CompanyAddress
    fun getByCategory(id: Long): CompanyAddress
    fun getByIds(ids: List<Long>): List<CompanyAddress>
    fun getAll(): List<CompanyAddress>
    fun getFirstByBrand(id: Long): CompanyAddress?
    fun countByIds(ids: List<Long>): Int
    fun getByIdsOrdered(ids: List<Long>): List<CompanyAddress>
    fun getByIdsFiltered(ids: List<Long>): List<CompanyAddress>

    fun getByUser(id: Long): List<CompanyAddress>

    fun getFavoritesByUser(id: Long): List<CompanyAddress>

}
