/*
 * Creates the ChatNotificationChannel from a Context and a NotificationManager via
 * ServiceProviders.provideChatNotificationChannel. NotificationChannelFactory2 takes this type as
 * its chatChannel input to build a ChatPushHandler, so the types form a chain: system services,
 * then chat channel, then push handler.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.NotificationManager;
import android.content.Context;
import app.chat.ChatNotificationChannel;
import app.di2.ServiceProviders;

public final class LocalNotificationFactory implements Factory<ChatNotificationChannel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> managerProvider;

  public LocalNotificationFactory(Provider<Context> contextProvider,
      Provider<NotificationManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  public static LocalNotificationFactory create(Provider<Context> contextProvider,
      Provider<NotificationManager> managerProvider) {
    return new LocalNotificationFactory(contextProvider, managerProvider);
  }

  public static ChatNotificationChannel provideNotifier(Context context, NotificationManager manager) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.provideChatNotificationChannel(context, manager));
  }

  @Override
  public ChatNotificationChannel get() {
    // Both providers are asked on every call, Context first, and nothing here reuses an earlier
    // channel.
    return provideNotifier(contextProvider.get(), managerProvider.get());
  }
}
