/*
 * Creates an OffersPresenter from a PromoCodeRepository through the shared
 * OffersPresenterModule.INSTANCE, so no module is held as a field. Each get reads the repository
 * provider again.
 */
package app.di2;

import app.repository.PromoCodeRepository;
import app.viewmodels.OffersPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorMapperFactory implements Factory<OffersPresenter> {
    private final Provider<PromoCodeRepository> mapperProvider;

    public ErrorMapperFactory(Provider<PromoCodeRepository> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static ErrorMapperFactory create(Provider<PromoCodeRepository> mapperProvider) {
        return new ErrorMapperFactory(mapperProvider);
    }

    public static OffersPresenter provideInstance(PromoCodeRepository repo) {
        // Any null returned by createOffersPresenter becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(OffersPresenterModule.INSTANCE.createOffersPresenter(repo));
    }

    @Override
    public OffersPresenter get() {
        return provideInstance(mapperProvider.get());
    }
}
