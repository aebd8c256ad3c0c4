/*
 * Lets a ViewModelProvider create CouponsOfCategoryViewModel, injecting a CategoryCouponRepository
 * through the constructor. create checks the requested class first, then casts unchecked to T, and
 * rejects any unrelated class with IllegalArgumentException.
 */
package coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.CategoryCouponRepository
import app.coupons.CouponsOfCategoryViewModel

class CouponsOfCategoryViewModelFactory(private val couponsInteractor : CategoryCouponRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CouponsOfCategoryViewModel::class.java)) CouponsOfCategoryViewModel(couponsInteractor) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }

}
