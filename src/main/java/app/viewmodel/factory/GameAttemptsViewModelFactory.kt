/*
 * Lets ViewModelProvider build BuyAttemptsViewModel with the three repositories given to this
 * factory, which the default factory cannot pass to a constructor.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coupon.CouponsRepository
import app.viewmodel3.BuyAttemptsViewModel
import app.repository.BuyGameAttemptsRepository
import app.repository.SettingsDataInteractor

//класс для передачи зависимостей viewmodel через конструктор
class GameAttemptsViewModelFactory(
    private val settingsDataInteractor: SettingsDataInteractor,
    private val buyGameAttemptsPageInteractor: BuyGameAttemptsRepository,
    private val couponsInteractor: CouponsRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom is also true when modelClass is a supertype, so a request for ViewModel
        // itself gets a BuyAttemptsViewModel; any unrelated class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(BuyAttemptsViewModel::class.java)) {
            BuyAttemptsViewModel(settingsDataInteractor, buyGameAttemptsPageInteractor, couponsInteractor) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

    }
}
