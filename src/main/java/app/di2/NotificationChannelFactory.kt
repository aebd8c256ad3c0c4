package app.di2

import android.app.NotificationManager
import android.content.Context
import app.chat.ChatNotificationChannel
import app.chat.ChatPushHandler
import app.gifts.GiftsNotificationChannel
import app.gifts.GiftsPushHandler
import app.rating.RatingChannel
import app.rating.RatingPushHandler
import welsaria.CodeNotificationChannel
import welsaria.WelsaRiaHandler
import news.NewsChannel
import news.NewsPushHandler
import push.PushChannel
import push.PushHandler
import pushcenter.PushCenter

/**
 * Each push handler wraps the channel built for it, so build a channel before its handler. The
 * registry needs all six handlers.
 */
object NotificationChannelFactory {

    /**
     * Throws if the system returns null, because the cast targets a non-null type.
     */
    fun getNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager

    fun createNewsChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = NewsChannel(context, notificationManager)

    fun createNewsPush(newsChannel: NewsChannel) =
        NewsPushHandler(newsChannel)

    fun createRatingChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = RatingChannel(context, notificationManager)

    fun createRatingPush(ratingChannel: RatingChannel) =
        RatingPushHandler(ratingChannel)

    fun createCommonChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = PushChannel(context, notificationManager)

    fun createCommonPush(commonChannel: PushChannel) =
        PushHandler(commonChannel)

    fun createGiftsChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = GiftsNotificationChannel(context, notificationManager)

    fun createGiftsPush(giftsChannel: GiftsNotificationChannel) =
        GiftsPushHandler(giftsChannel)

    fun createChatChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = ChatNotificationChannel(context, notificationManager)

    /**
     * Only the chat handler also takes the context.
     */
    fun createChatPush(
        context: Context,
        chatChannel: ChatNotificationChannel
    ) = ChatPushHandler(context, chatChannel)

    fun createCodeChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = CodeNotificationChannel(context, notificationManager)

    fun createWelsaRia(codeChannel: CodeNotificationChannel) =
        WelsaRiaHandler(codeChannel)

    fun createPushRegistry(
        context: Context,
        newsPush: NewsPushHandler,
        ratingPush: RatingPushHandler,
        commonPush: PushHandler,
        giftsPush: GiftsPushHandler,
        chatPush: ChatPushHandler,
        welsaRia: WelsaRiaHandler
    ): PushCenter = PushRegistry(context).apply {
        // Each handler is registered exactly once, in this order, starting with the code handler.
        register(welsaRia)
        register(newsPush)
        register(ratingPush)
        register(commonPush)
        register(giftsPush)
        register(chatPush)
    }

    /**
     * Adds no members to PushCenter.
     */
    class PushRegistry(context: Context) : PushCenter(context)
}
