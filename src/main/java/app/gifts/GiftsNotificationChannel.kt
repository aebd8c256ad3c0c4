/*
 * Shows gift pushes as notifications on their own channel, registered with the base notifier under
 * a fixed id and display name. Tapping a notification opens the gifts screen through a navigation
 * deep link. The title and body from the parsed push data fill the notification's visible text.
 */
package app.gifts

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.notify.BasePushNotifier
import app.push.Push
import ru.norradex.android.kozirnaya.karta.R

class GiftsNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) : BasePushNotifier<GiftsPushHandler.Data>(
    context,
    notificationManager,
    "KKGiftsChannel",
        "Северный Клуб: Подарки") {

    /**
     * Builds the tap action from the app navigation graph, targeting giftsFragment. It passes
     * GiftsFragment_open_from_push set to true as an argument the destination can read.
     */
    override fun createContentIntent(data: GiftsPushHandler.Data, push: Push<GiftsPushHandler.Data>): PendingIntent {
        return NavDeepLinkBuilder(context)
            .setGraph(R.navigation.navigation)
            .setDestination(R.id.giftsFragment)
            .setArguments(bundleOf(
                "GiftsFragment_open_from_push" to true
            ))
            .createPendingIntent()
    }

    /**
     * The body is set both as collapsed text and as BigTextStyle text, so long messages show in
     * full when expanded. The title doubles as ticker text, and a null title or body is passed
     * through unchanged.
     */
    override fun configureBuilder(data: GiftsPushHandler.Data, notificationBuilder: NotificationCompat.Builder, push: Push<GiftsPushHandler.Data>): NotificationCompat.Builder {
        return notificationBuilder
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setTicker(data.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))
    }
}
