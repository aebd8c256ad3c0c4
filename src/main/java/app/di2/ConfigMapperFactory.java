/*
 * Holds only the repository provider, with no module instance, because the presenter module is
 * called as a static method. provideInstance lets callers that already have a CouponsRepository
 * skip the provider.
 */
package app.di2;

import app.coupon.CouponsRepository;
import coupons.CouponsViewModelFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CouponsViewModelFactory from CouponsRepository. The module method is called
 * statically, and each get() calls it again.
 */
public final class ConfigMapperFactory implements Factory<CouponsViewModelFactory> {
    private final Provider<CouponsRepository> mapperProvider;

    public ConfigMapperFactory(Provider<CouponsRepository> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static ConfigMapperFactory create(Provider<CouponsRepository> mapperProvider) {
        return new ConfigMapperFactory(mapperProvider);
    }

    public static CouponsViewModelFactory provideInstance(CouponsRepository repo) {
        // Fails with NullPointerException when createCouponsListPresenter returns null.
        return Preconditions.checkNotNullFromProvides(CouponsListPresenterModule.createCouponsListPresenter(repo));
    }

    @Override
    public CouponsViewModelFactory get() {
        // The repository provider is resolved first, and only then is the static module method
        // called.
        return provideInstance(mapperProvider.get());
    }
}
