/*
 * Supplies the news push handler by resolving a news.NewsChannel and handing it to the static
 * ServiceProviders.provideNewsPushHandler; no module instance is kept.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import news.NewsChannel;
import news.NewsPushHandler;
import app.di2.ServiceProviders;
import javax.inject.Provider;

public final class NewsPushHandlerFactory implements Factory<NewsPushHandler> {
  /**
   * Resolved only when get() runs.
   */
  private final Provider<NewsChannel> provider;

  public NewsPushHandlerFactory(Provider<NewsChannel> provider) {
    this.provider = provider;
  }

  @Override
  public NewsPushHandler get() {
    return provideNewsPushHandler(provider.get());
  }

  public static NewsPushHandlerFactory create(Provider<NewsChannel> provider) {
    return new NewsPushHandlerFactory(provider);
  }

  /**
   * A null handler from ServiceProviders becomes a NullPointerException here.
   */
  public static NewsPushHandler provideNewsPushHandler(NewsChannel newsChannel) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.provideNewsPushHandler(newsChannel));
  }
}
