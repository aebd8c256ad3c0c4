/*
 * Recognises gift pushes, turns them into title and body data, and shows them on the injected
 * gifts channel. Delivery runs prepare before the channel's notify.
 */
package app.gifts

import logging.Logger
import app.notify.BasePushNotifier
import app.push.Push
import com.google.firebase.messaging.RemoteMessage

class GiftsPushHandler(private val giftsChannel: GiftsNotificationChannel) :
    Push<GiftsPushHandler.Data>(){

    /**
     * Only the presence of the gifts_page key matters here; its value is ignored.
     */
    override fun accepts(m: RemoteMessage) = m.data.containsKey("gifts_page")

    override fun getChannel(): BasePushNotifier<Data> {
        return giftsChannel
    }

    override fun deliver(m: Data) {
        prepare(m)
        getChannel().notify(m, this)
    }

    /**
     * Fields from the notification payload win, and the data map is the fallback. Each field is
     * null when both are absent.
     */
    override fun parse(m: RemoteMessage): Data {
        val push = Data(
            m.notification?.title ?: m.data["title"],
            m.notification?.body ?: m.data["body"]
        )

        Logger.info("Extracted GiftsPush $push")
        return push
    }

    data class Data(val title : String?, val body : String?)
}
