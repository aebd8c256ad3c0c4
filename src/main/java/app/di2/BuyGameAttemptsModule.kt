/*
 * Combines the settings data interactor, the buy-game-attempts repository and the coupons
 * repository into a new GameAttemptsViewModelFactory, passed positionally in that order. A new
 * factory is created on every call, and the object keeps no state.
 */
package app.di2

import app.coupon.CouponsRepository
import app.repository.BuyGameAttemptsRepository
import app.repository.SettingsDataInteractor
import app.viewmodel.factory.GameAttemptsViewModelFactory

object BuyGameAttemptsModule {

    fun provideBuyGameAttempts(
        settingsDataInteractor: SettingsDataInteractor,
        buyGameAttemptsPageInteractor: BuyGameAttemptsRepository,
        couponsInteractor: CouponsRepository
    ): GameAttemptsViewModelFactory {
        return GameAttemptsViewModelFactory(
            settingsDataInteractor, buyGameAttemptsPageInteractor, couponsInteractor
        )
    }
}
