package app.di2;

import factory.GiftsListViewModelFactory;
import h8.c_2;
import h8.f_2;
import app.repository.GiftRepository;
import s9.a_2;

/**
 * Supplies GiftsListViewModelFactory through provideGiftsDetails. It shares GiftsPageModule and
 * the GiftRepository input with DataSourceFactory, which calls provideGiftsPage.
 */
public final class AltDataSourceFactory implements c_2<GiftsListViewModelFactory> {
    private final a_2<GiftRepository> giftRepositoryProvider;
    public AltDataSourceFactory(a_2<GiftRepository> giftRepositoryProvider) {
        this.giftRepositoryProvider = giftRepositoryProvider;
    }
    public static AltDataSourceFactory create(a_2<GiftRepository> giftRepositoryProvider) {
        return new AltDataSourceFactory(giftRepositoryProvider);
    }
    public static GiftsListViewModelFactory provideAltDataSource(GiftRepository giftRepository) {
        return f_2.e(GiftsPageModule.instance.provideGiftsDetails(giftRepository));
    }
    @Override
    public GiftsListViewModelFactory get() {
        return provideAltDataSource(this.giftRepositoryProvider.get());
    }
}
