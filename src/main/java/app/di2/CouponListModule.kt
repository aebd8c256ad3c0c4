package app.di2

import app.coupon.CouponPageRepository
import coupons.CouponsViewModelFactory5

object CouponListModule {

    @JvmStatic
    fun provideCouponListViewModel(
        couponsInteractor: CouponPageRepository
    ): CouponsViewModelFactory5 {
        return CouponsViewModelFactory5(couponsInteractor)
    }
}
