package app.di2

import app.coupon.CategoryCouponRepository
import coupons.CouponsViewModelFactory3

object CouponDetailModule {

    @JvmStatic
    fun provideCouponDetailViewModel(
        couponsInteractor: CategoryCouponRepository
    ): CouponsViewModelFactory3 {
        return CouponsViewModelFactory3(couponsInteractor)
    }
}
