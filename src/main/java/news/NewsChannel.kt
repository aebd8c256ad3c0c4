/*
 * Shows news pushes on the "KKNewsChannel" notification channel. Each notification takes its
 * title, text and ticker from the parsed push data and expands to the full body. Tapping it
 * deep-links through the app navigation graph to newsViewFragment, with the news id as the
 * argument.
 */
package news

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder
import app.notify.BasePushNotifier
import app.push.Push
import ru.norradex.android.kozirnaya.karta.R

class NewsChannel(context: Context, notificationManager: NotificationManager) :
    BasePushNotifier<NewsPushHandler.Data>(
        context,
        notificationManager,
        "KKNewsChannel",
        "Бонусный Клуб: Новости"
    ) {

    /**
     * Title and body can be null when neither the notification payload nor the data map carried
     * them.
     */
    override fun configureBuilder(
        data: NewsPushHandler.Data,
        notificationBuilder: NotificationCompat.Builder,
        push: Push<NewsPushHandler.Data>
    ): NotificationCompat.Builder =
        notificationBuilder.setContentTitle(data.title)
            .setContentText(data.body)
            .setTicker(data.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))

    /**
     * The destination receives the id as a Long under the key "NEWS_ID". The PendingIntent opens
     * that screen inside the navigation graph, not a bare activity.
     */
    override fun createContentIntent(data: NewsPushHandler.Data, push: Push<NewsPushHandler.Data>): PendingIntent =
        NavDeepLinkBuilder(context)
            .setGraph(R.navigation.navigation)
            .setDestination(R.id.newsViewFragment)
            .setArguments(Bundle().apply { putLong("NEWS_ID", data.newsId) })
            .createPendingIntent()

}
