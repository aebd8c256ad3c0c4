/*
 * Wraps a CategoryCouponRepository in a new CouponsOfCategoryViewModelFactory on each call;
 * @JvmStatic also exposes it to Java as a static method.
 */
package app.di2

import app.coupon.CategoryCouponRepository
import coupons.CouponsOfCategoryViewModelFactory

object CouponDetailModule {

    @JvmStatic
    fun provideCouponDetailViewModel(
        couponsInteractor: CategoryCouponRepository
    ): CouponsOfCategoryViewModelFactory {
        return CouponsOfCategoryViewModelFactory(couponsInteractor)
    }
}
