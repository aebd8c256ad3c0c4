package app.di2;

import android.content.Context;
import app.chat.ChatNotificationChannel;
import app.chat.ChatPushHandler;
import notifications.ServiceProviders;

/**
 * Supplies ChatPushHandler from ServiceProviders.provideChatPushHandler. It needs a
 * ChatNotificationChannel, the type that LocalNotificationFactory produces.
 */
public final class NotificationChannelFactory2 implements h8.Factory<ChatPushHandler> {
  private final s9.Provider<Context> contextProvider;

  private final s9.Provider<ChatNotificationChannel> notifierProvider;

  public NotificationChannelFactory2(s9.Provider<Context> contextProvider,
      s9.Provider<ChatNotificationChannel> notifierProvider) {
    this.contextProvider = contextProvider;
    this.notifierProvider = notifierProvider;
  }

  public static NotificationChannelFactory2 create(s9.Provider<Context> contextProvider,
      s9.Provider<ChatNotificationChannel> notifierProvider) {
    return new NotificationChannelFactory2(contextProvider, notifierProvider);
  }

  public static ChatPushHandler provideChannel(Context context, ChatNotificationChannel chatChannel) {
    return h8.Preconditions.e(ServiceProviders.provideChatPushHandler(context, chatChannel));
  }

  @Override
  public ChatPushHandler get() {
    // Each call asks the notifier provider afresh. Whether that yields a new channel depends on
    // how that provider is bound.
    return provideChannel(contextProvider.get(), notifierProvider.get());
  }
}
