/*
 * Declares Brand reads by id, alias, parent or id list, logo lookups as BrandProductGroup, plain
 * and Flowable full listings, and deletion by id; single-item reads return nullable results.
 */
package app.dao

import app.model.Brand
import app.relation.BrandProductGroup
import io.reactivex.Flowable

interface BrandRepository {

    fun getById(id: Long): Brand?
    fun getByAlias(id: Long): Brand?
    fun getByIds(ids: List<Long>): List<Brand>
    /**
     * observeAll wraps the list in Flowable, while getAll returns it directly.
     */
    fun observeAll(): Flowable<List<Brand>>
    fun getByParent(id: Long): Brand?

    fun getLogosByBrandIds(brandIds: List<Long>): List<BrandProductGroup>
    fun getAll(): List<Brand>
    fun getIdByAlias(alias: String): Long?
    fun getLogoByBrand(brandId: Long): BrandProductGroup?
    fun deleteById(brandId: Long)

}
