package app.di2;

import h8.c_2;
import h8.f_2;
import news.NewsChannel;
import news.NewsPushHandler;
import providers.ServiceProviders;
import s9.a_2;

/**
 * Supplies news.NewsPushHandler wrapping a news.NewsChannel. It is a different type from
 * app.push.NewsPushHandler.
 */
public final class NewsPushHandlerFactory implements c_2<NewsPushHandler> {
  private final a_2<NewsChannel> provider;

  public NewsPushHandlerFactory(a_2<NewsChannel> provider) {
    this.provider = provider;
  }

  @Override
  public NewsPushHandler get() {
    return provideNewsPushHandler(provider.get());
  }

  public static NewsPushHandlerFactory create(a_2<NewsChannel> provider) {
    return new NewsPushHandlerFactory(provider);
  }

  /**
   * Static path for a channel that is already resolved.
   */
  public static NewsPushHandler provideNewsPushHandler(NewsChannel newsChannel) {
    return f_2.e(ServiceProviders.provideNewsPushHandler(newsChannel));
  }
}
