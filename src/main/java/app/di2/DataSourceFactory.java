package app.di2;

import factory.GiftsViewModelFactory;
import h8.c_2;
import h8.f_2;
import app.repository.GiftRepository;
import s9.a_2;

/**
 * Supplies GiftsViewModelFactory through GiftsPageModule.provideGiftsPage. AltDataSourceFactory
 * calls provideGiftsDetails on the same module instead.
 */
public final class DataSourceFactory implements c_2<GiftsViewModelFactory> {
    private final a_2<GiftRepository> giftRepositoryProvider;
    public DataSourceFactory(a_2<GiftRepository> giftRepositoryProvider) {
        this.giftRepositoryProvider = giftRepositoryProvider;
    }
    public static DataSourceFactory create(a_2<GiftRepository> giftRepositoryProvider) {
        return new DataSourceFactory(giftRepositoryProvider);
    }
    public static GiftsViewModelFactory provideDataSource(GiftRepository giftRepository) {
        return f_2.e(GiftsPageModule.instance.provideGiftsPage(giftRepository));
    }
    /**
     * The repository is requested on every call and never stored.
     */
    @Override
    public GiftsViewModelFactory get() {
        return provideDataSource(this.giftRepositoryProvider.get());
    }
}
