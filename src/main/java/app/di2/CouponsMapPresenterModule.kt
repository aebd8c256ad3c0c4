/*
 * Wraps a brand coupon repository in the brand coupons view-model factory, which Java can call
 * statically.
 */
package app.di2

import app.coupon.BrandCouponRepository
import coupons.CouponsOfBrandViewModelFactory

object CouponsMapPresenterModule {

    @JvmStatic
    fun createCouponsMapPresenter(useCaseSource: BrandCouponRepository) = CouponsOfBrandViewModelFactory(useCaseSource)
}
