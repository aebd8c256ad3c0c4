/*
 * Builds the offers presenter over a promo code repository.
 */
package app.di2

import app.repository.PromoCodeRepository
import app.viewmodels.OffersPresenter

object OffersPresenterModule {

    fun createOffersPresenter(repo: PromoCodeRepository) = OffersPresenter(repo)
}
