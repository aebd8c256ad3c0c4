/*
 * Notification channel for news pushes: BasePushNotifier receives the channel id and its visible
 * name, and this subclass fills the notification builder with the push's title and body and builds
 * the intent used when the notification is tapped.
 */
package app.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notify.BasePushNotifier
import ru.norradex.android.kozirnaya.karta.activity.MainActivity

class NewsChannel(context: Context, notificationManager: NotificationManager) :
    BasePushNotifier<NewsPushHandler.NewsPushData>(
        context, notificationManager, "KKNewsChannel",
        "Козыреная Карта: Новости"
    ) {

    override fun configureBuilder(
        data: NewsPushHandler.NewsPushData,
        notificationBuilder: NotificationCompat.Builder,
        push: Push<NewsPushHandler.NewsPushData>
    ): NotificationCompat.Builder {
        val configure = notificationBuilder
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setTicker(data.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))
        return configure
    }

    override fun createContentIntent(data: NewsPushHandler.NewsPushData, push: Push<NewsPushHandler.NewsPushData>): PendingIntent? {
        val intent = Intent(context, MainActivity::class.java)
        // The extra is the data's hashCode widened to Long; because NewsPushData is a data class,
        // pushes with equal contents give the same value.
        intent.putExtra(push.extraKey, data.hashCode().toLong())
        return intent.createPendingIntent()
    }
}
