package pushcenter

import android.content.Context
import android.content.Intent
import app.push.Push
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.subjects.BehaviorSubject

/**
 * Hands each message to the first registered handler whose check accepts it. The chat handler is
 * asked before the common one, which takes everything the others leave.
 */
open class PushCenter(private var context: Context) {

    private val handlers = ArrayList<Push<*>>()

    /** Pushes counted for the launcher badge. */
    val countSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /** Chat messages not read yet. */
    val unreadChats: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    fun register(handler: Push<*>) {
        handler.setContext(context)
        handlers.add(handler)
    }

    /** A service or activity that now serves as the handlers' context. */
    fun register(context: Context) {
        this.context = context
        handlers.forEach { it.setContext(context) }
    }

    private fun ordered(): List<Push<*>> =
        handlers.filter { it is app.chat.ChatPushHandler } + handlers.filterNot { it is app.chat.ChatPushHandler }

    /** The handler that took the message, or null when none accepts it. */
    fun handleMessage(message: RemoteMessage): Push<*>? {
        val handler = ordered().firstOrNull { it.accepts(message) } ?: return null
        handler.handle(message)
        if (handler is app.chat.ChatPushHandler) unreadChats.onNext((unreadChats.value ?: 0) + 1)
        return handler
    }

    /** A notification tap opens its screen through the intent's deep link, or hands its data to its handler again. */
    fun handleIntent(intent: Intent?) {
        if (intent?.getBooleanExtra("CHAT_UPDATE", false) == true) unreadChats.onNext(0)
        intent?.let { handlers.forEach { handler -> handler.handleIntent(it) } }
    }
}
