package app.di2;

import android.app.NotificationManager;
import android.content.Context;
import welsaria.CodeNotificationChannel;
import notifications.ServiceProviders;

/**
 * Supplies CodeNotificationChannel from ServiceProviders.provideCodeNotificationChannel, built
 * from a Context and a NotificationManager. BrandNotificationBinderFactory consumes this type.
 */
public final class BrandNotificationFactory implements h8.Factory<CodeNotificationChannel> {
  private final s9.Provider<Context> contextProvider;

  private final s9.Provider<NotificationManager> managerProvider;

  public BrandNotificationFactory(s9.Provider<Context> contextProvider,
      s9.Provider<NotificationManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  public static BrandNotificationFactory create(s9.Provider<Context> contextProvider,
      s9.Provider<NotificationManager> managerProvider) {
    return new BrandNotificationFactory(contextProvider, managerProvider);
  }

  public static CodeNotificationChannel provideBrandNotifier(Context context,
      NotificationManager manager) {
    return h8.Preconditions.e(ServiceProviders.provideCodeNotificationChannel(context, manager));
  }

  @Override
  public CodeNotificationChannel get() {
    // Both providers are asked on every call, context first.
    return provideBrandNotifier(contextProvider.get(), managerProvider.get());
  }
}
