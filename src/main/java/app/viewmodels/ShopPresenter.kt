/*
 * A ViewModelProvider factory that builds only CouponsGiftsViewModel, passing it the coupon shop,
 * my coupons and gifts repositories in that order.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.BadgedCouponRepository
import app.coupon.MyCouponsRepository
import app.repository.GiftsRepository
import app.viewmodel2.CouponsGiftsViewModel

class ShopPresenter(
    private val couponsShopInteractor: BadgedCouponRepository,
    private val myCouponsInteractor: MyCouponsRepository,
    private val shopGiftsInteractor: GiftsRepository
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of CouponsGiftsViewModel; any other requested
        // class ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(CouponsGiftsViewModel::class.java)) {
            return CouponsGiftsViewModel(couponsShopInteractor, myCouponsInteractor, shopGiftsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
