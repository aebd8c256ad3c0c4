/*
 * Turns Firebase messages that carry "new_id" into news Data and hands them to NewsChannel. parse
 * prefers the notification payload's title and body over the data map, and deliver calls prepare
 * before the channel posts.
 */
package news

import logging.Logger
import app.notify.BasePushNotifier
import app.push.Push
import com.google.firebase.messaging.RemoteMessage

class NewsPushHandler(
    private val channel: NewsChannel
): Push<NewsPushHandler.Data>() {

    data class Data(
        val title: String?,
        val body: String?,
        val newsId: Long
    )

    override fun accepts(m: RemoteMessage): Boolean = m.data.containsKey("new_id")

    override fun getChannel(): BasePushNotifier<Data> = channel

    override fun deliver(data: Data) {
        prepare(data)
        getChannel().notify(data, this)
    }

    /**
     * The !! relies on accepts having confirmed "new_id" first. A non-numeric value throws
     * NumberFormatException from toLong.
     */
    override fun parse(m: RemoteMessage): Data =
        Data(
            title = m.notification?.title ?: m.data["title"],
            body = m.notification?.body ?: m.data["body"],
            newsId = m.data["new_id"]!!.toLong()
        ).also { Logger.log("Extracted NewsPush $it") }
}
