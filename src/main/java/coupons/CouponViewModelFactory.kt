/*
 * Gives the ViewModelProvider a CouponViewModel wired to the CouponDetailRepository passed in.
 * create accepts only that class or a supertype of it and throws IllegalArgumentException for any
 * other.
 */
package coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.CouponDetailRepository
import app.coupons.CouponViewModel

class CouponViewModelFactory(private val couponsInteractor : CouponDetailRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CouponViewModel::class.java)) CouponViewModel(couponsInteractor) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }

}
