/*
 * Turns a CodeNotificationChannel into a WelsaRiaHandler through the static provideBrandBinder.
 * get() fetches the channel from its provider, and a caller that already holds a channel can call
 * provideBrandBinder directly.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import welsaria.CodeNotificationChannel;
import welsaria.WelsaRiaHandler;
import app.di2.ServiceProviders;

/**
 * Supplies WelsaRiaHandler from ServiceProviders.provideWelsaRiaHandler. Unlike the chat push
 * handler, it takes no Context, only the code channel.
 */
public final class BrandNotificationBinderFactory implements Factory<WelsaRiaHandler> {
  private final Provider<CodeNotificationChannel> notifierProvider;

  public BrandNotificationBinderFactory(Provider<CodeNotificationChannel> notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  public static BrandNotificationBinderFactory create(Provider<CodeNotificationChannel> notifierProvider) {
    return new BrandNotificationBinderFactory(notifierProvider);
  }

  public static WelsaRiaHandler provideBrandBinder(CodeNotificationChannel codeChannel) {
    // checkNotNullFromProvides throws a NullPointerException if ServiceProviders returns null, so
    // a missing handler fails here instead of where it is injected.
    return Preconditions.checkNotNullFromProvides(ServiceProviders.provideWelsaRiaHandler(codeChannel));
  }

  @Override
  public WelsaRiaHandler get() {
    return provideBrandBinder(notifierProvider.get());
  }
}
