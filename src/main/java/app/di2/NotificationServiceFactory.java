package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import h8.c_2;
import h8.f_2;
import news.NewsChannel;
import providers.ServiceProviders;
import s9.a_2;

/**
 * Supplies news.NewsChannel, built by ServiceProviders.provideNewsChannel from a Context and a
 * NotificationManager. It is a different type from app.push.NewsChannel.
 */
public final class NotificationServiceFactory implements c_2<NewsChannel> {
  private final a_2<Context> contextProvider;

  private final a_2<NotificationManager> notificationManagerProvider;

  public NotificationServiceFactory(a_2<Context> contextProvider,
      a_2<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NewsChannel get() {
    // The Context is fetched before the NotificationManager, following argument order.
    return provideNotificationService(contextProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationServiceFactory create(a_2<Context> contextProvider,
      a_2<NotificationManager> notificationManagerProvider) {
    return new NotificationServiceFactory(contextProvider, notificationManagerProvider);
  }

  public static NewsChannel provideNotificationService(Context context,
      NotificationManager notificationManager) {
    return f_2.e(ServiceProviders.provideNewsChannel(context, notificationManager));
  }
}
