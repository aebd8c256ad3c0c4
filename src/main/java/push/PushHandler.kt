/*
 * Converts Firebase messages into title, body and deeplink data and hands that data to the
 * PushChannel for display. accepts filters messages first. parse prefers the notification payload,
 * falls back to data-map entries, and fills any remaining gaps from the deeplink.
 */
package push

import com.google.firebase.messaging.RemoteMessage
import app.push.Push
import logging.Logger
import app.notify.BasePushNotifier

class PushHandler(private val commonChannel: PushChannel): Push<PushHandler.Data>() {

    data class Data(val title: String?, val body: String?,val url: String?)

    override fun getChannel(): BasePushNotifier<Data> = commonChannel

    override fun deliver(data: Data) {
        getChannel().notify(data, this)
    }

    override fun parse(message: RemoteMessage): Data {
        var title = message.notification?.title ?: message.data["title"]
        var body = message.notification?.body ?: message.data["body"]

        var deeplink:String? = null

        var str = message.data.toString()
        if (str.contains("deeplink")) {
            // read the deeplink straight from the data map
            deeplink = message.data["deeplink"]
        }
        // With a deeplink present, a missing body shows the link itself and a missing title gets a
        // fixed prompt text.
        if(deeplink != null){
            if(body == null){
                body = deeplink
            }
            if(title == null){
                title = "Перейдите по ссылке"
            }
        }
        val push = Data(title, body,deeplink)
        Logger.log("Extracted CommonPush $push")
        return push
    }

    /**
     * Rejects any message whose data map carries one of these four keys, whatever their values.
     */
    override fun accepts(message: RemoteMessage): Boolean {
        val keys = message.data.keys
        return keys.contains("new_id").not() && keys.contains("rating_request").not()
                && keys.contains("gifts_page").not() && keys.contains("sms_push").not()
    }

}
