/*
 * Wraps chat operations as RxJava streams. Sending text or commands and loading history go
 * straight through CoreChat. The chat list pairs a DAO read with CoreChat conversion, and push
 * state comes from the inherited user data. These Singles subscribe on io but never switch to the
 * main thread, so callers choose where results are observed.
 */
package app.repository

import app.backend.ChatApiClient
import chat.CoreChat
import app.dao.SettingsRepository
import app.dao.ShopRepository
import app.json.JsonLookup
import app.chat.ChatMessage
import ru.norradex.android.domain.room.db.AppDatabase
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ChatRepository(api: ChatApiClient, db: AppDatabase?, private val coreChat: CoreChat) : BaseInteractor(api, db) {
    private val dao: ShopRepository = this.db.widgetDao
    private val chatDao: SettingsRepository = this.db.scanChequeDao
    fun sendText(text: String): Single<JsonLookup> {

        return Single.fromCallable { coreChat.sendMessage(text) }.subscribeOn(Schedulers.io())
    }

    fun sendCommand(text: String): Single<JsonLookup> {

        return Single.fromCallable { coreChat.sendCommand(text) }.subscribeOn(Schedulers.io())
    }

    /**
     * Returns the DAO's Flowable unchanged, with no scheduler applied.
     */
    fun observeChatEvents(): Flowable<String> {
        return chatDao.observeFieldNames()
    }

    /**
     * A null receivePushNotif counts as enabled; only an explicit false disables push.
     */
    fun observePushEnabled(): Single<Boolean> {
        return getUserData().map { it.receivePushNotif != false }
    }


    fun loadChatList(): Single<List<ChatMessage>> {
        return Single.fromCallable {
            // Rows are queried with the value of api.getServerTime() and then handed to coreChat
            // for conversion into ChatMessage items.
            val list = dao.getByUserId(api.getServerTime())
            coreChat.toChatMessages(list)
        }.subscribeOn(Schedulers.io())
    }

    fun observeChatHistory(): Single<JsonLookup> {
        return Single.fromCallable { coreChat.loadHistory() }.subscribeOn(Schedulers.io())
    }
}
