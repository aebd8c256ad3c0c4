package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import app.push.NewsChannel;
import h8.c_2;
import h8.f_2;
import providers.ServiceProviders;
import s9.a_2;

/**
 * Supplies app.push.NewsChannel. It is a different type from the news.NewsChannel that
 * NotificationServiceFactory provides, though both take the same inputs.
 */
public final class PushNewsChannelFactory implements c_2<NewsChannel> {
  private final a_2<Context> contextProvider;

  private final a_2<NotificationManager> notificationManagerProvider;

  public PushNewsChannelFactory(a_2<Context> contextProvider,
      a_2<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NewsChannel get() {
    // The Context is fetched before the NotificationManager, following argument order.
    return providePushNewsChannel(contextProvider.get(), notificationManagerProvider.get());
  }

  public static PushNewsChannelFactory create(a_2<Context> contextProvider,
      a_2<NotificationManager> notificationManagerProvider) {
    return new PushNewsChannelFactory(contextProvider, notificationManagerProvider);
  }

  /**
   * Delegates to ServiceProviders.providePushNewsChannel rather than provideNewsChannel.
   */
  public static NewsChannel providePushNewsChannel(Context context, NotificationManager notificationManager) {
    return f_2.e(ServiceProviders.providePushNewsChannel(context, notificationManager));
  }
}
