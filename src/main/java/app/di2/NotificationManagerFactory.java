package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import h8.c_2;
import h8.f_2;
import providers.ServiceProviders;
import s9.a_2;

/**
 * Supplies the platform NotificationManager through ServiceProviders from a Context. The channel
 * factories take it as a dependency.
 */
public final class NotificationManagerFactory implements c_2<NotificationManager> {
  private final a_2<Context> contextProvider;

  public NotificationManagerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  public static NotificationManagerFactory create(a_2<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }

  /**
   * Static path for a Context that is already resolved.
   */
  public static NotificationManager provideNotificationManager(Context context) {
    return f_2.e(ServiceProviders.provideNotificationManager(context));
  }
}
