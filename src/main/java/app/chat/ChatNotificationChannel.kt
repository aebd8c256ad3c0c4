package app.chat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.notify.BasePushNotifier
import app.push.Push
import ru.norradex.android.kozirnaya.karta.R
import androidx.navigation.NavDeepLinkBuilder

/**
 * Канал в который выкладываем уведомления
 */
class ChatNotificationChannel(context: Context, notificationManager: NotificationManager) :
    BasePushNotifier<ChatPushHandler.Data>(
        context, notificationManager,
        channelId = "KKChatChannel",
        channelName = "Лунный Клуб: Чат") {

    /**
     * Указание настроек содержимого уведомления
     */
    override fun configureBuilder(data: ChatPushHandler.Data, notificationBuilder: NotificationCompat.Builder, push: Push<ChatPushHandler.Data>): NotificationCompat.Builder =
        notificationBuilder
            .setContentTitle(data.title)
            .setContentText(data.body)
            .setTicker(data.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.body))

    /**
     * Intent, открывающий экран чата
     */
    override fun createContentIntent(data: ChatPushHandler.Data, push: Push<ChatPushHandler.Data>): PendingIntent = NavDeepLinkBuilder(context).setGraph(R.navigation.navigation)
        .setDestination(R.id.chatFragment)
        .setArguments(Bundle().apply { putBoolean("CHAT_UPDATE", true) }).createPendingIntent()

}
