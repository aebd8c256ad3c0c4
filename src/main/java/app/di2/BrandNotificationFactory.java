/*
 * Produces a CodeNotificationChannel by resolving a Context and a NotificationManager from their
 * providers and passing both to ServiceProviders.provideCodeNotificationChannel.
 * BrandNotificationBinderFactory takes the produced type as its only input.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.app.NotificationManager;
import android.content.Context;
import welsaria.CodeNotificationChannel;
import app.di2.ServiceProviders;

public final class BrandNotificationFactory implements Factory<CodeNotificationChannel> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> managerProvider;

  public BrandNotificationFactory(Provider<Context> contextProvider,
      Provider<NotificationManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  public static BrandNotificationFactory create(Provider<Context> contextProvider,
      Provider<NotificationManager> managerProvider) {
    return new BrandNotificationFactory(contextProvider, managerProvider);
  }

  public static CodeNotificationChannel provideBrandNotifier(Context context,
      NotificationManager manager) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.provideCodeNotificationChannel(context, manager));
  }

  @Override
  public CodeNotificationChannel get() {
    // Arguments are evaluated left to right, so on each call the Context provider is asked before
    // the NotificationManager provider.
    return provideBrandNotifier(contextProvider.get(), managerProvider.get());
  }
}
