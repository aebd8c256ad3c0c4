package app.di2;

import app.coupon.CouponsRepository;
import coupons.CouponsViewModelFactory4;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CouponsViewModelFactory4 from CouponsRepository. The module method is called
 * statically, and each get() calls it again.
 */
public final class ConfigMapperFactory implements Factory<CouponsViewModelFactory4> {
    private final Provider<CouponsRepository> mapperProvider;

    public ConfigMapperFactory(Provider<CouponsRepository> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static ConfigMapperFactory create(Provider<CouponsRepository> mapperProvider) {
        return new ConfigMapperFactory(mapperProvider);
    }

    public static CouponsViewModelFactory4 provideInstance(CouponsRepository repo) {
        // A null from createCouponsListPresenter throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(CouponsListPresenterModule.createCouponsListPresenter(repo));
    }

    @Override
    public CouponsViewModelFactory4 get() {
        return provideInstance(mapperProvider.get());
    }
}
