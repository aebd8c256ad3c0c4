package app.dao

import app.model.Gift
import u8.f_2

interface StoreRepository {

    fun getByIds(ids: List<Long>): List<Gift>
    fun getByCity(id: Long): List<Gift>
    /**
     * getById may return null; the list lookups never do.
     */
    fun getById(id: Long): Gift?
    fun observeAll(): f_2<List<Gift>>
    fun getAll(): List<Gift>

}
