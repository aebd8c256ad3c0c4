/*
 * Dagger factory producing a NewsPushHandler: each get() fetches a NewsChannel from its provider
 * and hands it to ServiceProviders.createPushHandler.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.push.NewsChannel;
import app.push.NewsPushHandler;
import javax.inject.Provider;
import app.di2.ServiceProviders;

public final class ApiServiceFactory implements Factory<NewsPushHandler> {
    private final Provider<NewsChannel> newsChannelProvider;
    public ApiServiceFactory(Provider<NewsChannel> newsChannelProvider) {
        this.newsChannelProvider = newsChannelProvider;
    }
    public static ApiServiceFactory create(Provider<NewsChannel> newsChannelProvider) {
        return new ApiServiceFactory(newsChannelProvider);
    }
    /**
     * A null from createPushHandler is rejected with a NullPointerException by Dagger's provides
     * check, so get() never returns null.
     */
    public static NewsPushHandler provideApi(NewsChannel newsChannel) {
        return Preconditions.checkNotNullFromProvides(ServiceProviders.createPushHandler(newsChannel));
    }
    @Override
    public NewsPushHandler get() {
        return provideApi(this.newsChannelProvider.get());
    }
}
