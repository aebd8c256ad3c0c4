package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import app.chat.ChatNotificationChannel;
import notifications.ServiceProviders;

/**
 * Supplies ChatNotificationChannel from ServiceProviders.provideChatNotificationChannel, built
 * from a Context and a NotificationManager.
 */
public final class LocalNotificationFactory implements h8.Factory<ChatNotificationChannel> {
  private final s9.Provider<Context> contextProvider;

  private final s9.Provider<NotificationManager> managerProvider;

  public LocalNotificationFactory(s9.Provider<Context> contextProvider,
      s9.Provider<NotificationManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  public static LocalNotificationFactory create(s9.Provider<Context> contextProvider,
      s9.Provider<NotificationManager> managerProvider) {
    return new LocalNotificationFactory(contextProvider, managerProvider);
  }

  public static ChatNotificationChannel provideNotifier(Context context, NotificationManager manager) {
    return h8.Preconditions.e(ServiceProviders.provideChatNotificationChannel(context, manager));
  }

  @Override
  public ChatNotificationChannel get() {
    // Both providers are asked on every call, context first. This factory caches no channel.
    return provideNotifier(contextProvider.get(), managerProvider.get());
  }
}
