package app.di2

import app.coupon.MyCouponsRepository
import coupons.CouponsViewModelFactory6

object CouponsModule {

    @JvmStatic
    fun provideCoupons(
        couponsInteractor: MyCouponsRepository
    ): CouponsViewModelFactory6 {
        return CouponsViewModelFactory6(couponsInteractor)
    }
}
