/*
 * Creates MyCouponViewModel for a ViewModelProvider, passing along the CouponPageRepository held
 * by this factory. Requests for classes not assignable from MyCouponViewModel fail with
 * IllegalArgumentException.
 */
package coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.CouponPageRepository
import app.coupons.MyCouponViewModel

class MyCouponViewModelFactory(private val couponsInteractor : CouponPageRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(MyCouponViewModel::class.java)) MyCouponViewModel(couponsInteractor) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }

}
