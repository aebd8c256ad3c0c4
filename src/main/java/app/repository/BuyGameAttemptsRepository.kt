/*
 * Wraps two backend requests for buying game attempts in Rx Singles that run on the IO scheduler;
 * only the purchase call delivers its result on the main thread.
 */
package app.repository

import app.backend.ChatApiClient
import app.json.JsonLookup
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.norradex.android.domain.room.db.AppDatabase

class BuyGameAttemptsRepository(
    api: ChatApiClient,
    database: AppDatabase
) : BaseInteractor(api, database) {

    /**
     * The quantity is sent as a string under the key qtty.
     */
    fun buyGameAttempts(qty: Int): Single<JsonLookup> {
        return Single.fromCallable {
            api.callFunction(
                "buy_game_attempts",
                "qtty" to qty.toString()
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * There is no observeOn here, so subscribers receive the page on an IO thread.
     */
    fun getBuyAttemptsPage(): Single<JsonLookup> {
        return Single.fromCallable {
            api.getData(
                "name" to "buy_game_attempts_page",
                "userId" to api.getServerTime().toString()
            )
        }.subscribeOn(Schedulers.io())
    }
}
