package app.di2;

import app.coupon.CouponPageRepository;
import coupons.CouponsViewModelFactory5;

/**
 * Supplies CouponsViewModelFactory5 through the static
 * CouponListModule.provideCouponListViewModel, so no module instance is held.
 */
public final class PresenterFactory2 implements h8.c_2<CouponsViewModelFactory5> {
    private final s9.a_2<CouponPageRepository> source;

    public PresenterFactory2(s9.a_2<CouponPageRepository> source) {
        this.source = source;
    }

    public static PresenterFactory2 create(s9.a_2<CouponPageRepository> source) {
        return new PresenterFactory2(source);
    }

    public static CouponsViewModelFactory5 provide(CouponPageRepository source) {
        return h8.f_2.e(CouponListModule.provideCouponListViewModel(source));
    }

    @Override
    public CouponsViewModelFactory5 get() {
        // Resolves the page repository again on each call.
        return provide(this.source.get());
    }
}
