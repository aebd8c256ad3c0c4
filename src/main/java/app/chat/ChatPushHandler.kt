package app.chat

import android.content.Context
import app.notify.BasePushNotifier
import app.push.Push
import com.google.firebase.messaging.RemoteMessage
import ru.norradex.android.kozirnaya.karta.firebase.KKFirebaseService
import timber.log.Timber

/**
 * Обработчик Push-уведомлений чата
 */
class ChatPushHandler(private var context: Context, private val chatChannel: ChatNotificationChannel) :
    Push<ChatPushHandler.Data>() {

    /**
     * Информируем о том, что у нас появился контекст и можно что-то делать
     */
    override fun setContext(context: Context) {
        // isChatPush casts this context, so counting only starts once a KKFirebaseService has been
        // set here.
        this.context = context
    }

    /**
     * опредлеяем чат ли?
     */
    override fun accepts(message: RemoteMessage) = message.data.containsKey("chat_update").also {
        // Every check that finds chat_update bumps the counter, so checking one message twice
        // counts it twice. Nothing is counted unless context is a KKFirebaseService.
        if (it) {
            (context as? KKFirebaseService)?.incrementCounter("chat")
        }
    }

    /**
     * Конкретный канал, в который записываем PUSH.
     */
    override fun getChannel(): BasePushNotifier<Data> = chatChannel

    /**
     * Уведомление о том, что Push показан
     */
    override fun onPushShown(message: Data) {
        // Both shown and dismissed run the base handling first, then report the push as handled to
        // the listener.
        super.onPushShown(message)
        getPushListener().onPushHandled(message)
    }

    /**
     * Обработка клика по сообщению
     */
    override fun onPushClicked(message: Data) {
        rememberMessage(message)
        getChannel().notify(message, this)
    }

    /**
     * Обработка удалению push-уведомления
     */
    override fun onPushDismissed(message: Data) {
        super.onPushDismissed(message)
        getPushListener().onPushHandled(message)
    }

    /**
     * В случаем пуша, его необходимо распарсить
     */
    override fun parse(message: RemoteMessage): Data? {
        // Fields from the notification payload win, and the data map is only the fallback. Either
        // field can still end up null.
        val androidNotification = message.notification
        return Data(
            title = androidNotification?.title ?: message.data["title"],
            body = androidNotification?.body ?: message.data["body"]
        ).also { Timber.d("Extracted ChatPush $it") }
    }

    data class Data(val title: String?, val body: String?)

}
