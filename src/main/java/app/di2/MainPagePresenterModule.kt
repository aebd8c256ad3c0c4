/*
 * Builds the main page view-model factory from six repositories.
 */
package app.di2

import app.coupon.BadgedCouponRepository
import app.repository.GiftRepository
import app.repository.NewsLoader
import app.repository.OffersInteractor
import app.repository.RegistrationRepository
import app.repository.StoriesRepository
import app.viewmodels.MainPageViewModelFactory

object MainPagePresenterModule {

    fun createMainPagePresenter(
        sessionDataSource: RegistrationRepository, costInteractor: OffersInteractor,
        totalCostInteractor: BadgedCouponRepository, bannerService: NewsLoader,
        advertService: StoriesRepository, walletService: GiftRepository
    ) = MainPageViewModelFactory(costInteractor, sessionDataSource, totalCostInteractor, bannerService, advertService, walletService)
}
