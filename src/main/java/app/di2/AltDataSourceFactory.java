/*
 * Dagger factory that yields a GiftsListViewModelFactory by passing a GiftRepository to
 * GiftsPageModule.INSTANCE.provideGiftsDetails; the repository is pulled from its provider on each
 * get().
 */
package app.di2;

import factory.GiftsListViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.GiftRepository;
import javax.inject.Provider;

public final class AltDataSourceFactory implements Factory<GiftsListViewModelFactory> {
    /**
     * Held as a Provider so the repository is resolved only when get() runs, with whatever scoping
     * its own binding has.
     */
    private final Provider<GiftRepository> giftRepositoryProvider;
    public AltDataSourceFactory(Provider<GiftRepository> giftRepositoryProvider) {
        this.giftRepositoryProvider = giftRepositoryProvider;
    }
    public static AltDataSourceFactory create(Provider<GiftRepository> giftRepositoryProvider) {
        return new AltDataSourceFactory(giftRepositoryProvider);
    }
    /**
     * Static so generated component code can call the module without a factory instance; a null
     * result from the module raises NullPointerException instead of being returned.
     */
    public static GiftsListViewModelFactory provideAltDataSource(GiftRepository giftRepository) {
        return Preconditions.checkNotNullFromProvides(GiftsPageModule.INSTANCE.provideGiftsDetails(giftRepository));
    }
    @Override
    public GiftsListViewModelFactory get() {
        return provideAltDataSource(this.giftRepositoryProvider.get());
    }
}
