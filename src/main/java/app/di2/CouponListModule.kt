/*
 * Wraps a CouponPageRepository in a new MyCouponViewModelFactory on each call; @JvmStatic makes it
 * callable from Java as a static method.
 */
package app.di2

import app.coupon.CouponPageRepository
import coupons.MyCouponViewModelFactory

object CouponListModule {

    @JvmStatic
    fun provideCouponListViewModel(
        couponsInteractor: CouponPageRepository
    ): MyCouponViewModelFactory {
        return MyCouponViewModelFactory(couponsInteractor)
    }
}
