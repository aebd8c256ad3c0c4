/*
 * Builds a MyCouponsViewModelFactory from a MyCouponsRepository; @JvmStatic lets Java callers
 * invoke it as a static method.
 */
package app.di2

import app.coupon.MyCouponsRepository
import coupons.MyCouponsViewModelFactory

object CouponsModule {

    @JvmStatic
    fun provideCoupons(
        couponsInteractor: MyCouponsRepository
    ): MyCouponsViewModelFactory {
        return MyCouponsViewModelFactory(couponsInteractor)
    }
}
