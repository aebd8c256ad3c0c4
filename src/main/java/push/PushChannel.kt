/*
 * Turns parsed push data into system notifications on one fixed channel, building on
 * BasePushNotifier. The base builder is marked with the call category, filled with the data's
 * title and body in expanded big-text style, and given a tap intent that opens MainActivity. When
 * a url is present, that intent carries it both as intent data and as a deeplink extra.
 */
package push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.push.Push
import app.notify.BasePushNotifier
import push.PushHandler.Data
import ru.norradex.android.kozirnaya.karta.activity.MainActivity

class PushChannel(context: Context, notificationManager: NotificationManager) : BasePushNotifier<Data>(
    context, notificationManager, "KKChannel", "Козырная карта"
) {

    override val isFullScreen = false

    override fun createBuilder(context: Context): NotificationCompat.Builder {
        return super.createBuilder(context).setCategory(NotificationCompat.CATEGORY_CALL)
    }

    /**
     * Returns the current counter value, then increments it, so each call hands out an id one
     * above the previous one.
     */
    override fun getNotificationId(data: Data?) = defaultChannelImportance.also {
        defaultChannelImportance += 1
    }

    override fun configureBuilder(
        data: Data,
        notificationBuilder: NotificationCompat.Builder,
        push: Push<Data>
    ): NotificationCompat.Builder {
        return notificationBuilder
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setSubText(data.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))
    }

    override fun createContentIntent(data: Data,push: Push<Data>): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)

        // A null or empty url leaves the intent without data or extra, so MainActivity opens
        // plainly.
        if (!data.url.isNullOrEmpty()) {
            intent.data = Uri.parse(data.url)
            intent.putExtra("deeplink",data.url)
        }

        return intent.createPendingIntent()
    }

}
