/*
 * Supplies a ViewModelProvider with CouponsViewModel built around the stored CouponsRepository.
 * Each create call makes a new instance when the requested class accepts CouponsViewModel, and
 * otherwise throws IllegalArgumentException.
 */
package coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.CouponsRepository
import app.coupons.CouponsViewModel

class CouponsViewModelFactory(private val couponsInteractor : CouponsRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(CouponsViewModel::class.java)) CouponsViewModel(couponsInteractor) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }

}
