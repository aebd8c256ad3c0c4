/*
 * Builds CouponsOfBrandViewModel instances for a ViewModelProvider and hands each the same
 * BrandCouponRepository. A requested class that CouponsOfBrandViewModel cannot be assigned to ends
 * in IllegalArgumentException.
 */
package coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.BrandCouponRepository
import app.coupons.CouponsOfBrandViewModel

class CouponsOfBrandViewModelFactory(private val couponsInteractor : BrandCouponRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CouponsOfBrandViewModel::class.java)) CouponsOfBrandViewModel(couponsInteractor) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }

}
