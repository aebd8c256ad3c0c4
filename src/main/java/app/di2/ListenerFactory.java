package app.di2;

import app.coupon.CouponDetailRepository;
import coupons.CouponsViewModelFactory1;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CouponsViewModelFactory1 from CouponDetailRepository. The module method is called
 * statically, and each get() calls it again.
 */
public final class ListenerFactory implements Factory<CouponsViewModelFactory1> {
    private final Provider<CouponDetailRepository> repositoryProvider;

    public ListenerFactory(Provider<CouponDetailRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ListenerFactory create(Provider<CouponDetailRepository> repositoryProvider) {
        return new ListenerFactory(repositoryProvider);
    }

    public static CouponsViewModelFactory1 provideInstance(CouponDetailRepository repo) {
        // A null from createCouponsDetailPresenter throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(CouponsDetailPresenterModule.createCouponsDetailPresenter(repo));
    }

    @Override
    public CouponsViewModelFactory1 get() {
        return provideInstance(repositoryProvider.get());
    }
}
