/*
 * Dagger factory for MyCouponViewModelFactory that takes a CouponPageRepository from its provider
 * on each get and passes it through provide.
 */
package app.di2;

import app.coupon.CouponPageRepository;
import coupons.MyCouponViewModelFactory;

/**
 * Supplies MyCouponViewModelFactory through the static
 * CouponListModule.provideCouponListViewModel, so no module instance is held.
 */
public final class PresenterFactory2 implements dagger.internal.Factory<MyCouponViewModelFactory> {
    private final javax.inject.Provider<CouponPageRepository> source;

    public PresenterFactory2(javax.inject.Provider<CouponPageRepository> source) {
        this.source = source;
    }

    public static PresenterFactory2 create(javax.inject.Provider<CouponPageRepository> source) {
        return new PresenterFactory2(source);
    }

    public static MyCouponViewModelFactory provide(CouponPageRepository source) {
        // A null from provideCouponListViewModel makes checkNotNullFromProvides throw
        // NullPointerException, so callers never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(CouponListModule.provideCouponListViewModel(source));
    }

    @Override
    public MyCouponViewModelFactory get() {
        return provide(this.source.get());
    }
}
