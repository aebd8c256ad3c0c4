/*
 * Declares Coupon reads by id, alias, parent, children or id list, plus plain and Flowable full
 * listings; single reads are nullable.
 */
package app.dao

import app.model.Coupon
import io.reactivex.Flowable

interface CategoryRepository {

    fun getByIds(ids: List<Long>): List<Coupon>
    fun getByParent(id: Long): List<Coupon>
    fun getById(id: Long): Coupon?
    fun getAll(): List<Coupon>
    fun observeAll(): Flowable<List<Coupon>>
    fun getChildren(id: Long): List<Coupon>

    fun getByAlias(alias: String): Coupon?

}
