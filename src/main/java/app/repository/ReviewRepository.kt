/*
 * Sends reviews of an address or a brand through the "leave_review" function and fetches a session
 * by token, each on the io scheduler with no main-thread delivery. sendReviewAsync picks the
 * address review when addressId is present, otherwise the brand review. Only non-empty review text
 * is sent as a form body.
 */
package app.repository

import app.backend.ChatApiClient
import app.sync.buildFormBody
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.json.JsonLookup
import app.json.ApiResponse as SessionResponse
import ru.norradex.android.domain.room.db.AppDatabase

class ReviewRepository(api: ChatApiClient, database: AppDatabase) : BaseInteractor(api, database) {

    private val brandDao = db.companyActionDao

    private fun sendAddressReview(text: String?, addressId: Long, rating: Long): JsonLookup {
        // Null or empty text sends no body, only the id and the rating.
        val content = text?.takeIf { it.isNotEmpty() }?.let { buildFormBody("content" to it) }
        return api.callFunctions("leave_review", mapOf(
            "address_id" to addressId.toString(),
            "rating" to rating.toString(),
        ), content)
    }

    private fun sendBrandReview(text: String?, brandId: Long, rating: Long): JsonLookup {
        val content = text?.takeIf { it.isNotEmpty() }?.let { buildFormBody("content" to it) }
        return api.callFunctions("leave_review", mapOf(
            "brand_id" to brandId.toString(),
            "rating" to rating.toString(),
        ), content)
    }

    /**
     * When both ids are null, brandId!! throws inside the callable, and the Single fails with
     * onError.
     */
    fun sendReviewAsync(addressId: Long?, brandId: Long?, text: String?, rating: Long): Single<JsonLookup> {
        return Single.fromCallable {
            addressId?.let { sendAddressReview(text, it, rating) } ?: sendBrandReview(text, brandId!!, rating)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * The Observable emits a single value, the result of getSession, then completes.
     */
    fun fetchProfileAsync(token: String): Observable<SessionResponse?> {
        return Observable.fromCallable { api.getSession(token) }.subscribeOn(Schedulers.io())
    }

}
