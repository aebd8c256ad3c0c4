/*
 * Obtains the Android NotificationManager by resolving a Context and passing it to the static
 * ServiceProviders.provideNotificationManager.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceProviders;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // The Context is requested again on each call; the factory caches nothing itself.
    return provideNotificationManager(contextProvider.get());
  }

  public static NotificationManagerFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }

  /**
   * If ServiceProviders returns null, this throws NullPointerException instead of handing out a
   * null manager.
   */
  public static NotificationManager provideNotificationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.provideNotificationManager(context));
  }
}
