/*
 * Supplies app.push.NewsChannel by resolving a Context and a NotificationManager and passing them
 * to the static ServiceProviders.providePushNewsChannel. news.NewsChannel, a separate type, comes
 * from NotificationServiceFactory instead.
 */
package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import app.push.NewsChannel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.di2.ServiceProviders;
import javax.inject.Provider;

public final class PushNewsChannelFactory implements Factory<NewsChannel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public PushNewsChannelFactory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NewsChannel get() {
    // The Context is resolved before the manager; both are requested again on each call, with
    // nothing cached here.
    return providePushNewsChannel(contextProvider.get(), notificationManagerProvider.get());
  }

  public static PushNewsChannelFactory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new PushNewsChannelFactory(contextProvider, notificationManagerProvider);
  }

  public static NewsChannel providePushNewsChannel(Context context, NotificationManager notificationManager) {
    // A null channel from ServiceProviders throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceProviders.providePushNewsChannel(context, notificationManager));
  }
}
