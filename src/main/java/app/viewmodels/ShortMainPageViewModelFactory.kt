/*
 * Builds MainPageCountersViewModel from registration, offers, coupons, news and gifts sources.
 * Those five objects are shared with every instance it returns to a ViewModelProvider.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.BadgedCouponRepository
import app.repository.GiftRepository
import app.repository.NewsLoader
import app.repository.OffersInteractor
import app.repository.RegistrationRepository
import app.viewmodel2.MainPageCountersViewModel

class ShortMainPageViewModelFactory (
        private val userInteractor: RegistrationRepository,
        private val offersInteractor: OffersInteractor,
        private val couponsMainPageInteractor: BadgedCouponRepository,
        private val newsMainPageInteractor: NewsLoader,
        private val giftsInteractor: GiftRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only MainPageCountersViewModel or a supertype of it is served. Arguments go
        // positionally, with the registration repository before offers, so this order has to
        // follow the view model's parameter list. Other classes throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(MainPageCountersViewModel::class.java)) {
            return MainPageCountersViewModel(userInteractor, offersInteractor, couponsMainPageInteractor, newsMainPageInteractor, giftsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
