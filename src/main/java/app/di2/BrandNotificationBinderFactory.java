package app.di2;

import welsaria.CodeNotificationChannel;
import welsaria.WelsaRiaHandler;
import notifications.ServiceProviders;

/**
 * Supplies WelsaRiaHandler from ServiceProviders.provideWelsaRiaHandler. Unlike the chat push
 * handler, it takes no Context, only the code channel.
 */
public final class BrandNotificationBinderFactory implements h8.Factory<WelsaRiaHandler> {
  private final s9.Provider<CodeNotificationChannel> notifierProvider;

  public BrandNotificationBinderFactory(s9.Provider<CodeNotificationChannel> notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  public static BrandNotificationBinderFactory create(s9.Provider<CodeNotificationChannel> notifierProvider) {
    return new BrandNotificationBinderFactory(notifierProvider);
  }

  public static WelsaRiaHandler provideBrandBinder(CodeNotificationChannel codeChannel) {
    return h8.Preconditions.e(ServiceProviders.provideWelsaRiaHandler(codeChannel));
  }

  @Override
  public WelsaRiaHandler get() {
    // The channel is fetched from its provider on every call.
    return provideBrandBinder(notifierProvider.get());
  }
}
