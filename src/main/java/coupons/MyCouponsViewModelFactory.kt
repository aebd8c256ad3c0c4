package coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.MyCouponsRepository
import app.coupons.CouponsViewModel2

class MyCouponsViewModelFactory(private val couponsInteractor : MyCouponsRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches CouponsViewModel2 or any supertype of it; other classes throw, and the cast is
        // unchecked.
        return if (modelClass.isAssignableFrom(CouponsViewModel2::class.java)) CouponsViewModel2(couponsInteractor) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }

}
