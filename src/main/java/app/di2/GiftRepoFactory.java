package app.di2;

import h8.c_2;
import h8.f_2;
import app.repository.NewsRepository;
import s9.a_2;
import app.viewmodels.ProfileViewModelFactory;

/**
 * Supplies ProfileViewModelFactory from NewsModule.instance.provideNews. It depends only on the
 * NewsRepository, not on any gift source.
 */
public final class GiftRepoFactory implements c_2<ProfileViewModelFactory> {
    private final a_2<NewsRepository> newsRepositoryProvider;
    public GiftRepoFactory(a_2<NewsRepository> newsRepositoryProvider) {
        this.newsRepositoryProvider = newsRepositoryProvider;
    }
    public static GiftRepoFactory create(a_2<NewsRepository> newsRepositoryProvider) {
        return new GiftRepoFactory(newsRepositoryProvider);
    }
    public static ProfileViewModelFactory provideGiftRepo(NewsRepository newsRepository) {
        return f_2.e(NewsModule.instance.provideNews(newsRepository));
    }
    @Override
    public ProfileViewModelFactory get() {
        return provideGiftRepo(this.newsRepositoryProvider.get());
    }
}
