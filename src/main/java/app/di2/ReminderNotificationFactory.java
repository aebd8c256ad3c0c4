package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import notifications.ServiceProviders;
import push.PushChannel;

/**
 * Supplies PushChannel from ServiceProviders.providePushChannel, built from a Context and a
 * NotificationManager.
 */
public final class ReminderNotificationFactory implements h8.Factory<PushChannel> {
  private final s9.Provider<Context> contextProvider;

  private final s9.Provider<NotificationManager> managerProvider;

  public ReminderNotificationFactory(s9.Provider<Context> contextProvider,
      s9.Provider<NotificationManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  public static ReminderNotificationFactory create(s9.Provider<Context> contextProvider,
      s9.Provider<NotificationManager> managerProvider) {
    return new ReminderNotificationFactory(contextProvider, managerProvider);
  }

  public static PushChannel provideReminderNotifier(Context context, NotificationManager manager) {
    return h8.Preconditions.e(ServiceProviders.providePushChannel(context, manager));
  }

  @Override
  public PushChannel get() {
    // Both providers are asked on every call, context first. This factory caches nothing.
    return provideReminderNotifier(contextProvider.get(), managerProvider.get());
  }
}
