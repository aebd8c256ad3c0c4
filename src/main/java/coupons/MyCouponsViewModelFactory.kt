package coupons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.MyCouponsRepository
import viewmodels.MyCouponsViewModel

class MyCouponsViewModelFactory(private val couponsInteractor : MyCouponsRepository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches MyCouponsViewModel or any supertype of it; other classes throw, and the cast is
        // unchecked.
        return if (modelClass.isAssignableFrom(MyCouponsViewModel::class.java)) MyCouponsViewModel(couponsInteractor) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }

}
