package app.chat

import denis.android.norradex.coreapi.cache.ImagePath

/**
 * A row of the support chat: the user's or the operator's text or picture, or a day header.
 */
sealed class ChatMessage {
    sealed class Message : ChatMessage() {
        abstract val time: Long?

        sealed class Sent : Message() {
            data class Text(val text: String?, override val time: Long?) : Sent()
            data class Image(val imagePath: ImagePath?, override val time: Long?) : Sent()
        }

        sealed class Received : Message() {
            data class Text(val text: String?, override val time: Long?, val operatorName: String?) : Received()
            data class Image(val imagePath: ImagePath?, override val time: Long?) : Received()
        }
    }

    sealed class Service : ChatMessage() {
        data class Date(val text: String?) : Service()
    }
}
