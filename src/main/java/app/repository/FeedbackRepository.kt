/*
 * Sends user feedback: the text becomes a form field named content and is posted to the feedback
 * function on the io scheduler, and the parsed reply is delivered on the main thread.
 */
package app.repository

import app.backend.ChatApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import app.json.JsonLookup
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.sync.buildFormBody
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Интерактор экрана с обращением.
 */
open class FeedbackRepository(api: ChatApiClient, database: AppDatabase?) : BaseInteractor(api, database) {
    private val companyActionDao = db.companyActionDao
    /** Отправляет реквест. */
    fun sendFeedback(text: String): Single<JsonLookup> = Single
        .fromCallable {
            val body = buildFormBody("content" to text)
            api.callFunction("feedback", body = body)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
