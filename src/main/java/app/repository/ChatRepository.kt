package app.repository

import app.backend.ChatApiClient
import chat.CoreChat
import app.dao.SettingsRepository
import app.dao.ShopRepository
import app.json.JsonLookup
import messages.ChatMessage
import ru.norradex.android.domain.room.db.AppDatabase
import u8.f_2
import u8.r_2

/**
 * Sending and history go through coreChat. The chat list is read from the database and converted
 * by coreChat.
 */
class ChatRepository(api: ChatApiClient, db: AppDatabase?, private val coreChat: CoreChat) : BaseInteractor(api, db) {
    private val dao: ShopRepository = this.db.widgetDao
    private val chatDao: SettingsRepository = this.db.scanChequeDao
    fun sendText(text: String): r_2<JsonLookup> {

        return r_2.j { coreChat.sendMessage(text) }.r(q9.a_2.c())
    }

    fun sendCommand(text: String): r_2<JsonLookup> {

        return r_2.j { coreChat.sendCommand(text) }.r(q9.a_2.c())
    }

    fun observeChatEvents(): f_2<String> {
        return chatDao.observeFieldNames()
    }

    fun observePushEnabled(): r_2<Boolean> {
        // Push counts as enabled unless receivePushNotif is explicitly false, so null means
        // enabled.
        return user().l { it.receivePushNotif != false }
    }


    fun loadChatList(): r_2<List<ChatMessage>> {
        return r_2.j {
            val list = dao.getByUserId(api.serverTime)
            coreChat.toChatMessages(list)
        }.r(q9.a_2.c())
    }

    fun observeChatHistory(): r_2<JsonLookup> {
        return r_2.j { coreChat.loadHistory() }.r(q9.a_2.c())
    }
}
