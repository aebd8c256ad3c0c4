package app.dao

import app.model.Faq
import u8.f_2

interface PromoRepository {

    /**
     * Returns f_2 wrapping the list, not the list itself.
     */
    fun getAll(): f_2<List<Faq>>

}
