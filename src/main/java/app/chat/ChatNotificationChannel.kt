package app.chat

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.notify.BasePushNotifier
import app.push.PushHandlerBase
import ru.norradex.android.kozirnaya.karta.R
import t0.l_2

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
    override fun buildNotification(data: ChatPushHandler.Data, notificationBuilder: NotificationCompat.Builder, push: PushHandlerBase<ChatPushHandler.Data>): NotificationCompat.Builder =
        notificationBuilder
            .l(data.title)
            .k(data.body)
            .z(data.title)
            .setStyle(NotificationCompat.BigTextStyle().h(data.body))

    /**
     * Intent, открывающий экран чата
     */
    override fun createContentIntent(data: ChatPushHandler.Data, push: PushHandlerBase<ChatPushHandler.Data>): PendingIntent = l_2(context).i(R.navigation.navigation)
        .h(R.id.chatFragment)
        .f(Bundle().apply { putBoolean("CHAT_UPDATE", true) }).b()

}
