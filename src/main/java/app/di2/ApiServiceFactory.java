package app.di2;

import h8.c_2;
import h8.f_2;
import app.push.NewsChannel;
import app.push.NewsPushHandler;
import s9.a_2;
import services.ServiceProviders;

/**
 * Despite its name, this yields a NewsPushHandler that ServiceProviders builds from one
 * NewsChannel.
 */
public final class ApiServiceFactory implements c_2<NewsPushHandler> {
    private final a_2<NewsChannel> newsChannelProvider;
    public ApiServiceFactory(a_2<NewsChannel> newsChannelProvider) {
        this.newsChannelProvider = newsChannelProvider;
    }
    public static ApiServiceFactory create(a_2<NewsChannel> newsChannelProvider) {
        return new ApiServiceFactory(newsChannelProvider);
    }
    public static NewsPushHandler provideApi(NewsChannel newsChannel) {
        return f_2.e(ServiceProviders.createPushHandler(newsChannel));
    }
    /**
     * Each call fetches the channel again and calls createPushHandler again; this class caches
     * nothing.
     */
    @Override
    public NewsPushHandler get() {
        return provideApi(this.newsChannelProvider.get());
    }
}
