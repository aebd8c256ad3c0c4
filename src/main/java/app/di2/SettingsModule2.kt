/*
 * Builds a new SettingsViewModelFactory3 from the given SettingsDataInteractor each time it is
 * called.
 */
package app.di2

import app.repository.SettingsDataInteractor
import app.viewmodel.factory.SettingsViewModelFactory3

object SettingsModule2 {

    fun provideSettingsViewModel(
        settingsDataInteractor: SettingsDataInteractor
    ) = SettingsViewModelFactory3(settingsDataInteractor)
}
