/*
 * Applies a promo code through a backend call on the IO scheduler, logs the code to the AppsFlyer
 * tracker, and delivers the response on the main thread.
 */
package app.repository

import app.backend.AppsFlyerTracker
import app.backend.ChatApiClient
import app.json.JsonLookup
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.norradex.android.domain.room.db.AppDatabase

class PromoCodeRepository(
    api: ChatApiClient,
    database: AppDatabase,
    private val appsFlayer: AppsFlyerTracker
) : BaseInteractor(api, database) {

    fun applyPromoCode(promoCode: String): Single<JsonLookup> =
        Single.fromCallable {
            api.callFunction(
                "apply_promocode",
                "promocode" to promoCode
            ).also {
                // Reached only when callFunction returns without throwing, so a failed call logs
                // nothing.
                appsFlayer.logPromoCode(promoCode)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
