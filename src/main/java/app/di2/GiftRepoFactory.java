/*
 * Dagger factory whose get() resolves the NewsRepository provider on each call and passes the
 * result to the NewsModule object, without caching the ProfileViewModelFactory it gets back.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.NewsRepository;
import javax.inject.Provider;
import app.viewmodels.ProfileViewModelFactory;

/**
 * Supplies ProfileViewModelFactory from NewsModule.INSTANCE.provideNews. It depends only on the
 * NewsRepository, not on any gift source.
 */
public final class GiftRepoFactory implements Factory<ProfileViewModelFactory> {
    private final Provider<NewsRepository> newsRepositoryProvider;
    public GiftRepoFactory(Provider<NewsRepository> newsRepositoryProvider) {
        this.newsRepositoryProvider = newsRepositoryProvider;
    }
    public static GiftRepoFactory create(Provider<NewsRepository> newsRepositoryProvider) {
        return new GiftRepoFactory(newsRepositoryProvider);
    }
    /**
     * Static so a component holding a NewsRepository can bypass the factory instance; a null from
     * provideNews throws NullPointerException.
     */
    public static ProfileViewModelFactory provideGiftRepo(NewsRepository newsRepository) {
        return Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideNews(newsRepository));
    }
    @Override
    public ProfileViewModelFactory get() {
        return provideGiftRepo(this.newsRepositoryProvider.get());
    }
}
