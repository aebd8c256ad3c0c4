package app.chat

/**
 * What chat code reads of a message, whatever table or reply it came from.
 */
abstract class BaseChatMessage {
    abstract val id: Long?
    abstract val user: Long?
    abstract val owner: Long?
    abstract val senderName: String?
    abstract val message: String?
    abstract val attachment: Long?
    abstract val date: Long?
}
