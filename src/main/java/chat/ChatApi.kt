package chat

import app.json.JsonLookup
import denis.android.norradex.coreapi.cache.ImagePath

/** The backend calls the support chat needs. */
interface ChatApi {
    fun getChatPage(): JsonLookup

    fun getChatImage(id: Long): ImagePath?

    fun sendChatMessage(text: String): JsonLookup

    fun sendChatImage(imagePath: String): JsonLookup
}
