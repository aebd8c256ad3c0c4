package app.dao

import app.model.News
import u8.f_2

interface TagLookupRepository {

    /**
     * getById and getByAlias may return null; getAll returns f_2.
     */
    fun getById(id: Long): News?
    fun getRecent(count: Int): List<News>
    fun getByAlias(alias: String): News?
    fun getAll(): f_2<List<News>>

}
