/*
 * Declares Gift reads by nullable id, city, id list, and all, plainly or via Flowable.
 */
package app.dao

import app.model.Gift
import io.reactivex.Flowable

interface StoreRepository {

    fun getByIds(ids: List<Long>): List<Gift>
    fun getByCity(id: Long): List<Gift>
    fun getById(id: Long): Gift?
    fun observeAll(): Flowable<List<Gift>>
    fun getAll(): List<Gift>

}
