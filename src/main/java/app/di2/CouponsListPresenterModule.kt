/*
 * Wraps a coupons repository in a coupons view-model factory that Java can call statically.
 */
package app.di2

import app.coupon.CouponsRepository
import coupons.CouponsViewModelFactory

object CouponsListPresenterModule {

    @JvmStatic
    fun createCouponsListPresenter(repo: CouponsRepository) = CouponsViewModelFactory(repo)
}
