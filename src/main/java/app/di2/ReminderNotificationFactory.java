/*
 * Creates a PushChannel by passing a Context and a NotificationManager to
 * ServiceProviders.providePushChannel. It uses the same two inputs as the chat and code
 * notification channel factories.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.NotificationManager;
import android.content.Context;
import app.di2.ServiceProviders;
import push.PushChannel;

public final class ReminderNotificationFactory implements Factory<PushChannel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> managerProvider;

  public ReminderNotificationFactory(Provider<Context> contextProvider,
      Provider<NotificationManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  public static ReminderNotificationFactory create(Provider<Context> contextProvider,
      Provider<NotificationManager> managerProvider) {
    return new ReminderNotificationFactory(contextProvider, managerProvider);
  }

  public static PushChannel provideReminderNotifier(Context context, NotificationManager manager) {
    // A null from providePushChannel becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ServiceProviders.providePushChannel(context, manager));
  }

  @Override
  public PushChannel get() {
    // Both services are resolved anew on each call, Context first.
    return provideReminderNotifier(contextProvider.get(), managerProvider.get());
  }
}
