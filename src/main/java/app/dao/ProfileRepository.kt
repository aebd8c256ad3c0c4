/*
 * Declares CompanyAction reads by id or alias (nullable), by user, by id list plain or sorted, and
 * all records either directly or wrapped in Flowable.
 */
package app.dao

import app.model.CompanyAction
import io.reactivex.Flowable

interface ProfileRepository {

    fun getById(id: Long): CompanyAction?

    fun getByUser(id: Long): List<CompanyAction>

    fun getByAlias(alias: String): CompanyAction?

    fun getByIds(ids: List<Long>): List<CompanyAction>

    fun observeAll(): Flowable<List<CompanyAction>>

    fun getByIdsSorted(ids: List<Long>): List<CompanyAction>

    fun getAll(): List<CompanyAction>

}
