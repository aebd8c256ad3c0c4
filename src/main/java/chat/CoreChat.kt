package chat

import app.backend.ChatApiClient
import app.chat.BaseChatMessage
import app.chat.ChatMessage
import app.json.JsonLookup
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The support chat over the backend: sends texts and pictures, loads the chat page (its messages land in
 * the database) and turns stored messages into the chat's rows, with a day header before each new day.
 */
class CoreChat(private val api: ChatApi) {

    fun sendMessage(text: String): JsonLookup = api.sendChatMessage(text)

    /** Sends the picture at the given file path. */
    fun sendCommand(imagePath: String): JsonLookup = api.sendChatImage(imagePath)

    fun loadHistory(): JsonLookup = api.getChatPage()

    fun toChatMessages(list: List<BaseChatMessage>): List<ChatMessage> {
        val days = SimpleDateFormat("d MMMM yyyy", Locale("ru"))
        val rows = mutableListOf<ChatMessage>()
        var lastDay: String? = null
        for (m in list.sortedWith(compareBy({ it.date }, { it.id }))) {
            val day = m.date?.let { days.format(Date(it * 1000)) }
            if (day != null && day != lastDay) {
                rows.add(ChatMessage.Service.Date(day))
                lastDay = day
            }
            val image = m.attachment?.takeIf { it != 0L }?.let { api.getChatImage(it) }
            val mine = m.user == m.owner
            rows.add(when {
                mine && image != null -> ChatMessage.Message.Sent.Image(image, m.date)
                mine -> ChatMessage.Message.Sent.Text(m.message, m.date)
                image != null -> ChatMessage.Message.Received.Image(image, m.date)
                else -> ChatMessage.Message.Received.Text(m.message, m.date, m.senderName)
            })
        }
        return rows
    }
}
