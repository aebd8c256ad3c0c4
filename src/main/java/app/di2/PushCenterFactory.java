/*
 * Assembles the PushCenter from a Context and six push handlers, each resolved from its own
 * provider, by passing them to the static ServiceProviders.providePushCenter. Two handler types
 * share the simple name NewsPushHandler, one from the news package and one from app.push. The
 * second is therefore written fully qualified throughout. The static providePushCenter applies the
 * null check, and get() only resolves providers and calls it.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import news.NewsPushHandler;
import push.PushHandler;
import app.gifts.GiftsPushHandler;
import app.chat.ChatPushHandler;
import welsaria.WelsaRiaHandler;
import app.di2.ServiceProviders;
import pushcenter.PushCenter;
import javax.inject.Provider;

public final class PushCenterFactory implements Factory<PushCenter> {
  private final Provider<Context> contextProvider;

  /**
   * The news package's handler, passed second.
   */
  private final Provider<NewsPushHandler> newsPushHandlerProvider;

  /**
   * A distinct type from the one above, written fully qualified because the simple name
   * NewsPushHandler is already taken by the import from the news package; passed third.
   */
  private final Provider<app.push.NewsPushHandler> pushNewsHandlerProvider;

  /**
   * Generic handler from the push package, passed fourth.
   */
  private final Provider<PushHandler> pushHandlerProvider;

  private final Provider<GiftsPushHandler> giftsPushHandlerProvider;

  private final Provider<ChatPushHandler> chatPushHandlerProvider;

  private final Provider<WelsaRiaHandler> welsaRiaHandlerProvider;

  public PushCenterFactory(Provider<Context> contextProvider, Provider<NewsPushHandler> newsPushHandlerProvider,
      Provider<app.push.NewsPushHandler> pushNewsHandlerProvider, Provider<PushHandler> pushHandlerProvider,
      Provider<GiftsPushHandler> giftsPushHandlerProvider, Provider<ChatPushHandler> chatPushHandlerProvider,
      Provider<WelsaRiaHandler> welsaRiaHandlerProvider) {
    this.contextProvider = contextProvider;
    this.newsPushHandlerProvider = newsPushHandlerProvider;
    this.pushNewsHandlerProvider = pushNewsHandlerProvider;
    this.pushHandlerProvider = pushHandlerProvider;
    this.giftsPushHandlerProvider = giftsPushHandlerProvider;
    this.chatPushHandlerProvider = chatPushHandlerProvider;
    this.welsaRiaHandlerProvider = welsaRiaHandlerProvider;
  }

  @Override
  public PushCenter get() {
    // Seven providers are resolved left to right in the parameter order of providePushCenter. If
    // any provider throws, the later ones are never called and no PushCenter is built.
    return providePushCenter(contextProvider.get(), newsPushHandlerProvider.get(), pushNewsHandlerProvider.get(), pushHandlerProvider.get(), giftsPushHandlerProvider
        .get(), chatPushHandlerProvider.get(), welsaRiaHandlerProvider.get());
  }

  public static PushCenterFactory create(Provider<Context> contextProvider,
      Provider<NewsPushHandler> newsPushHandlerProvider, Provider<app.push.NewsPushHandler> pushNewsHandlerProvider,
      Provider<PushHandler> pushHandlerProvider, Provider<GiftsPushHandler> giftsPushHandlerProvider,
      Provider<ChatPushHandler> chatPushHandlerProvider, Provider<WelsaRiaHandler> welsaRiaHandlerProvider) {
    return new PushCenterFactory(contextProvider, newsPushHandlerProvider, pushNewsHandlerProvider, pushHandlerProvider, giftsPushHandlerProvider, chatPushHandlerProvider, welsaRiaHandlerProvider);
  }

  public static PushCenter providePushCenter(Context context, NewsPushHandler newsPushHandler,
      app.push.NewsPushHandler pushNewsHandler, PushHandler pushHandler, GiftsPushHandler giftsPushHandler,
      ChatPushHandler chatPushHandler, WelsaRiaHandler welsaRiaHandler) {
    // A null PushCenter from ServiceProviders raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceProviders.providePushCenter(context, newsPushHandler, pushNewsHandler, pushHandler,
        giftsPushHandler, chatPushHandler, welsaRiaHandler));
  }
}
