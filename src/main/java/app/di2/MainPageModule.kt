/*
 * Gathers five repositories and loaders into one ShortMainPageViewModelFactory, built anew on
 * every call.
 */
package app.di2

import app.coupon.BadgedCouponRepository
import app.repository.NewsLoader
import app.repository.GiftRepository
import app.repository.OffersInteractor
import app.repository.RegistrationRepository
import app.viewmodels.ShortMainPageViewModelFactory

object MainPageModule {

    /**
     * Arguments are passed on by position, so the factory receives them in exactly this order:
     * user, offers, coupons, news, gifts.
     */
    fun provideMainPageViewModel(
        userInteractor: RegistrationRepository,
        offersInteractor: OffersInteractor,
        couponsMainPageInteractor: BadgedCouponRepository,
        newsMainPageInteractor: NewsLoader,
        giftsInteractor: GiftRepository
    ) = ShortMainPageViewModelFactory(
        userInteractor,
        offersInteractor,
        couponsMainPageInteractor,
        newsMainPageInteractor,
        giftsInteractor
    )
}
