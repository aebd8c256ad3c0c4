/*
 * Wraps a coupon detail repository in a coupon view-model factory that Java can call statically.
 */
package app.di2

import app.coupon.CouponDetailRepository
import coupons.CouponViewModelFactory

object CouponsDetailPresenterModule {

    @JvmStatic
    fun createCouponsDetailPresenter(repo: CouponDetailRepository) = CouponViewModelFactory(repo)
}
