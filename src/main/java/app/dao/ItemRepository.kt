/*
 * Declares Company reads by id, alias, category, brand or id list plus counts; getById is
 * non-null, alias and first-by-category lookups nullable.
 */
package app.dao

import app.model.Company

interface ItemRepository {

    fun getById(id: Long): Company
    fun getByCategory(id: Long): List<Company>

    fun getByAlias(id: Long): Company?

    fun getByIds(ids: List<Long>): List<Company>

    fun countByCategory(id: Long): Int

    fun getFirstByCategory(id: Long): Company?

    fun getByBrand(id: Long): List<Company>

    fun countByIds(ids: List<Long>): Int

}
