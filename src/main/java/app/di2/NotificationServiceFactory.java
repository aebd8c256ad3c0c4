/*
 * Supplies a news.NewsChannel by resolving a Context and a NotificationManager and passing both to
 * the static ServiceProviders.provideNewsChannel. app.push.NewsChannel, a different type with the
 * same simple name, is produced by PushNewsChannelFactory.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import news.NewsChannel;
import app.di2.ServiceProviders;
import javax.inject.Provider;

public final class NotificationServiceFactory implements Factory<NewsChannel> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get(), after the Context.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationServiceFactory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NewsChannel get() {
    return provideNotificationService(contextProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationServiceFactory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationServiceFactory(contextProvider, notificationManagerProvider);
  }

  /**
   * Returns exactly what ServiceProviders.provideNewsChannel builds; a null result throws
   * NullPointerException.
   */
  public static NewsChannel provideNotificationService(Context context,
      NotificationManager notificationManager) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.provideNewsChannel(context, notificationManager));
  }
}
