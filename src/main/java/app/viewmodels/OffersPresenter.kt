/*
 * A ViewModelProvider factory that builds only PromoCodeViewModel, handing it the promo code
 * repository.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.PromoCodeRepository
import app.viewmodel2.PromoCodeViewModel

class OffersPresenter(
    private val promoCodeInteractor: PromoCodeRepository
) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a request for any supertype of PromoCodeViewModel; every
        // other class throws.
        if (modelClass.isAssignableFrom(PromoCodeViewModel::class.java)) {
            return PromoCodeViewModel(promoCodeInteractor) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
