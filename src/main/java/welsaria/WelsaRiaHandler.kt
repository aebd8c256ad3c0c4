/*
 * Recognises code-confirmation pushes, turns them into Data and hands them to
 * CodeNotificationChannel; deliver and onRetry both go through getChannel().notify.
 */
package welsaria

import com.google.firebase.messaging.RemoteMessage
import logging.Logger
import app.notify.BasePushNotifier
import app.push.Push

class WelsaRiaHandler(
    private val codeChannel: CodeNotificationChannel
) : Push<WelsaRiaHandler.Data>() {

    override fun accepts(m: RemoteMessage): Boolean {
        val sms_push: String? = m.data["sms_push"]
        // Only the exact string 1 matches; a missing key gives null and is rejected.
        return "1" == sms_push
    }

    override fun getChannel(): BasePushNotifier<Data> {
        return codeChannel
    }

    override fun deliver(m: WelsaRiaHandler.Data) {
        getChannel().notify(m, this)
    }

    override fun parse(m: RemoteMessage): WelsaRiaHandler.Data {
        // Notification payload fields take precedence over data fields, and either may be null.
        val title = m.notification?.title ?: m.data["title"]
        val body = m.notification?.body ?: m.data["body"]
        // The code is the data body, or empty when that is absent.
        val code = m.data["body"] ?: ""

        return WelsaRiaHandler.Data(title, body, code)
            .also {
                // The confirmation code itself is kept out of the log
                Logger.log("Extracted code")
            }
    }

    fun onRetry(m: WelsaRiaHandler.Data) {
        getChannel().notify(m, this)
    }

    data class Data(
        public val title: String?,
        public val body: String?,
        public val code: String,
    )
}
