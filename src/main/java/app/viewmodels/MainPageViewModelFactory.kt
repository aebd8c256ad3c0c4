/*
 * Builds MainPageViewModel from six injected dependencies: offers, registration, coupons, news,
 * stories and gifts. The same six objects are shared with every instance it creates for a
 * ViewModelProvider.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.BadgedCouponRepository
import app.repository.GiftRepository
import app.repository.NewsLoader
import app.repository.OffersInteractor
import app.repository.RegistrationRepository
import app.repository.StoriesRepository
import app.viewmodel2.MainPageViewModel

class MainPageViewModelFactory (
        private val offersInteractor: OffersInteractor,
        private val userInteractor: RegistrationRepository,
        private val couponsMainPageInteractor: BadgedCouponRepository,
        private val newsMainPageInteractor: NewsLoader,
        private val storiesInteractor: StoriesRepository,
        private val giftsInteractor: GiftRepository
): ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only MainPageViewModel or a supertype of it is served. The dependencies are passed
        // positionally, so this order has to follow MainPageViewModel's parameter list. Other
        // classes throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(MainPageViewModel::class.java)) {
            return MainPageViewModel(offersInteractor, userInteractor, couponsMainPageInteractor, newsMainPageInteractor, storiesInteractor, giftsInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
