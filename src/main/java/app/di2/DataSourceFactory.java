/*
 * Dagger factory for GiftsViewModelFactory: each get() takes a GiftRepository from its provider
 * and passes it to GiftsPageModule.INSTANCE.provideGiftsPage. AltDataSourceFactory uses the same
 * module and input type but calls provideGiftsDetails for GiftsListViewModelFactory.
 */
package app.di2;

import factory.GiftsViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.GiftRepository;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<GiftsViewModelFactory> {
    private final Provider<GiftRepository> giftRepositoryProvider;
    public DataSourceFactory(Provider<GiftRepository> giftRepositoryProvider) {
        this.giftRepositoryProvider = giftRepositoryProvider;
    }
    public static DataSourceFactory create(Provider<GiftRepository> giftRepositoryProvider) {
        return new DataSourceFactory(giftRepositoryProvider);
    }
    /**
     * A null module result raises NullPointerException via Dagger's provides check.
     */
    public static GiftsViewModelFactory provideDataSource(GiftRepository giftRepository) {
        return Preconditions.checkNotNullFromProvides(GiftsPageModule.INSTANCE.provideGiftsPage(giftRepository));
    }
    @Override
    public GiftsViewModelFactory get() {
        return provideDataSource(this.giftRepositoryProvider.get());
    }
}
