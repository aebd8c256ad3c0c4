/*
 * Shows confirmation-code pushes as notifications on their own channel. The two overrides supply
 * the notification's text and its tap action. A tap opens the main screen of the navigation graph,
 * with the code passed as the show_code argument.
 */
package welsaria

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import welsaria.WelsaRiaHandler.Data
import app.notify.BasePushNotifier
import app.push.Push
import ru.norradex.android.kozirnaya.karta.R

class CodeNotificationChannel(context: Context, notificationManager: NotificationManager) :
    BasePushNotifier<Data>(context, notificationManager, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME) {

    override fun configureBuilder(
        data: Data, notificationBuilder: NotificationCompat.Builder, push: Push<Data>
    ): NotificationCompat.Builder {
        // The title doubles as the ticker, and BigTextStyle lets a long body expand beyond one
        // line.
        val builder = notificationBuilder
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setTicker(data.title)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(data.body)
            )
        return builder
    }

    override fun createContentIntent(data: Data, push: Push<Data>): PendingIntent {
        // The deep link builds its back stack from R.navigation.navigation, so the destination
        // must belong to that graph.
        return NavDeepLinkBuilder(context)
            .setGraph(R.navigation.navigation)
            .setDestination(R.id.mainScreenFragment)
            .setArguments(

                bundleOf(
                    "show_code" to data.code
                )
            ).createPendingIntent()
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "KKCodeChannel"
        private const val NOTIFICATION_CHANNEL_NAME = "Бонусный Клуб: подтверждение"
    }
}
