/*
 * Builds the shop presenter from the badged coupon repository, MyCouponsRepository and the gifts
 * repository, keeping no state.
 */
package app.di2

import app.coupon.BadgedCouponRepository
import app.coupon.MyCouponsRepository
import app.repository.GiftsRepository
import app.viewmodels.ShopPresenter

object ShopPresenterModule {

    fun createShopPresenter(session: BadgedCouponRepository, source: MyCouponsRepository, wallet: GiftsRepository) = ShopPresenter(session, source, wallet)
}
