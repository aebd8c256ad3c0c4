package app.dao

import app.model.News
import io.reactivex.Flowable

interface TagLookupRepository {

    /**
     * getById and getByAlias may return null; getAll returns Flowable.
     */
    fun getById(id: Long): News?
    fun getRecent(count: Int): List<News>
    fun getByAlias(alias: String): News?
    fun getAll(): Flowable<List<News>>

}
