package app.repository

import app.backend.ChatApiClient
import app.json.JsonLookup
import app.sync.buildFormBody
import ru.norradex.android.domain.room.db.AppDatabase

/**
 * Интерактор экрана с обращением.
 */
open class FeedbackRepository(api: ChatApiClient, database: AppDatabase?) : BaseInteractor(api, database) {
    private val companyActionDao = db.companyActionDao()
    /** Отправляет реквест. */
    fun sendFeedback(text: String): u8.r_2<JsonLookup> = u8.r_2
        .j {
            // The text goes as the form field "content", with no extra call arguments.
            val body = buildFormBody("content" to text)
            api.callFunction("feedback", arrayOf(), body)
        }
        .r(q9.a_2.c())
}
