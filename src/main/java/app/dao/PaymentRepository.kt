/*
 * Declares GiftRelease reads by user as a list or by nullable id.
 */
package app.dao

import app.model.GiftRelease

interface PaymentRepository {

    fun getByUser(id: Long): List<GiftRelease>
    fun getById(id: Long): GiftRelease?

}
