package app.di2;

import android.content.Context;
import h8.c_2;
import h8.f_2;
import news.NewsPushHandler;
import push.PushHandler;
import app.gifts.GiftsPushHandler;
import app.chat.ChatPushHandler;
import welsaria.WelsaRiaHandler;
import providers.ServiceProviders;
import pushcenter.PushCenter;
import s9.a_2;

/**
 * Supplies PushCenter, built by ServiceProviders from a Context and six push handlers. Every get()
 * requests all seven dependencies again, and nothing is cached here.
 */
public final class PushCenterFactory implements c_2<PushCenter> {
  private final a_2<Context> contextProvider;

  private final a_2<NewsPushHandler> newsPushHandlerProvider;

  /**
   * Holds app.push.NewsPushHandler, which is a distinct type from news.NewsPushHandler in
   * newsPushHandlerProvider. The center receives both.
   */
  private final a_2<app.push.NewsPushHandler> pushNewsHandlerProvider;

  private final a_2<PushHandler> pushHandlerProvider;

  private final a_2<GiftsPushHandler> giftsPushHandlerProvider;

  private final a_2<ChatPushHandler> chatPushHandlerProvider;

  private final a_2<WelsaRiaHandler> welsaRiaHandlerProvider;

  public PushCenterFactory(a_2<Context> contextProvider, a_2<NewsPushHandler> newsPushHandlerProvider,
      a_2<app.push.NewsPushHandler> pushNewsHandlerProvider, a_2<PushHandler> pushHandlerProvider,
      a_2<GiftsPushHandler> giftsPushHandlerProvider, a_2<ChatPushHandler> chatPushHandlerProvider,
      a_2<WelsaRiaHandler> welsaRiaHandlerProvider) {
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
    // Dependencies are fetched left to right in the same order as the providePushCenter
    // parameters, starting with the Context.
    return providePushCenter(contextProvider.get(), newsPushHandlerProvider.get(), pushNewsHandlerProvider.get(), pushHandlerProvider.get(), giftsPushHandlerProvider
        .get(), chatPushHandlerProvider.get(), welsaRiaHandlerProvider.get());
  }

  public static PushCenterFactory create(a_2<Context> contextProvider,
      a_2<NewsPushHandler> newsPushHandlerProvider, a_2<app.push.NewsPushHandler> pushNewsHandlerProvider,
      a_2<PushHandler> pushHandlerProvider, a_2<GiftsPushHandler> giftsPushHandlerProvider,
      a_2<ChatPushHandler> chatPushHandlerProvider, a_2<WelsaRiaHandler> welsaRiaHandlerProvider) {
    return new PushCenterFactory(contextProvider, newsPushHandlerProvider, pushNewsHandlerProvider, pushHandlerProvider, giftsPushHandlerProvider, chatPushHandlerProvider, welsaRiaHandlerProvider);
  }

  public static PushCenter providePushCenter(Context context, NewsPushHandler newsPushHandler,
      app.push.NewsPushHandler pushNewsHandler, PushHandler pushHandler, GiftsPushHandler giftsPushHandler,
      ChatPushHandler chatPushHandler, WelsaRiaHandler welsaRiaHandler) {
    // Every handler is passed through to ServiceProviders, and the built center passes through
    // f_2.e.
    return f_2.e(ServiceProviders.providePushCenter(context, newsPushHandler, pushNewsHandler, pushHandler,
        giftsPushHandler, chatPushHandler, welsaRiaHandler));
  }
}
