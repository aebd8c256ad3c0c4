package app.dao

import app.model.Faq
import io.reactivex.Flowable

interface PromoRepository {

    /**
     * Returns Flowable wrapping the list, not the list itself.
     */
    fun getAll(): Flowable<List<Faq>>

}
