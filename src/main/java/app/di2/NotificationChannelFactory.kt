/*
 * Wires Android notifications for several push categories. One NotificationManager is taken from
 * the Context, and each category gets a channel built from the Context and that manager. Each
 * channel is then wrapped in its own push handler. providePushCenter finally registers all six
 * handlers in a single PushRegistry, which is returned as a PushCenter. Every method is
 * @JvmStatic, so Java code can call them without the object instance.
 */
package app.di2

import android.app.NotificationManager
import android.content.Context
import app.chat.ChatNotificationChannel
import app.chat.ChatPushHandler
import app.gifts.GiftsNotificationChannel
import app.gifts.GiftsPushHandler
import app.push.NewsChannel as RatingChannel
import app.push.NewsPushHandler as RatingPushHandler
import welsaria.CodeNotificationChannel
import welsaria.WelsaRiaHandler
import news.NewsChannel
import news.NewsPushHandler
import push.PushChannel
import push.PushHandler
import pushcenter.PushCenter

object ServiceProviders {

    /**
     * The system service is cast to a non-null NotificationManager, so a null or different result
     * throws here at the call site.
     */
    @JvmStatic
    fun provideNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager

    @JvmStatic
    fun provideNewsChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = NewsChannel(context, notificationManager)

    @JvmStatic
    fun provideNewsPushHandler(newsChannel: NewsChannel) =
        NewsPushHandler(newsChannel)

    /**
     * RatingChannel is the import alias for app.push.NewsChannel, which is a different class from
     * news.NewsChannel built just above.
     */
    @JvmStatic
    fun providePushNewsChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = RatingChannel(context, notificationManager)

    /**
     * Both methods named createPushHandler are overloads that Kotlin tells apart by parameter
     * type: this one takes the aliased RatingChannel.
     */
    @JvmStatic
    fun createPushHandler(ratingChannel: RatingChannel) =
        RatingPushHandler(ratingChannel)

    @JvmStatic
    fun providePushChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = PushChannel(context, notificationManager)

    /**
     * This overload takes PushChannel and returns PushHandler.
     */
    @JvmStatic
    fun createPushHandler(commonChannel: PushChannel) =
        PushHandler(commonChannel)

    @JvmStatic
    fun createGiftsChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = GiftsNotificationChannel(context, notificationManager)

    @JvmStatic
    fun provideGiftsPushHandler(giftsChannel: GiftsNotificationChannel) =
        GiftsPushHandler(giftsChannel)

    @JvmStatic
    fun provideChatNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = ChatNotificationChannel(context, notificationManager)

    /**
     * ChatPushHandler is the only handler here that also receives a Context.
     */
    @JvmStatic
    fun provideChatPushHandler(
        context: Context,
        chatChannel: ChatNotificationChannel
    ) = ChatPushHandler(context, chatChannel)

    @JvmStatic
    fun provideCodeNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) = CodeNotificationChannel(context, notificationManager)

    @JvmStatic
    fun provideWelsaRiaHandler(codeChannel: CodeNotificationChannel) =
        WelsaRiaHandler(codeChannel)

    @JvmStatic
    fun providePushCenter(
        context: Context,
        newsPush: NewsPushHandler,
        ratingPush: RatingPushHandler,
        commonPush: PushHandler,
        giftsPush: GiftsPushHandler,
        chatPush: ChatPushHandler,
        welsaRia: WelsaRiaHandler
    ): PushCenter = PushRegistry(context).apply {
        // Handlers are registered one by one in this order, starting with WelsaRiaHandler and
        // ending with the chat handler.
        register(welsaRia)
        register(newsPush)
        register(ratingPush)
        register(commonPush)
        register(giftsPush)
        register(chatPush)
    }

    /**
     * PushRegistry adds nothing to PushCenter; it exists so that providePushCenter can construct
     * an instance from just a Context.
     */
    class PushRegistry(context: Context) : PushCenter(context)
}
