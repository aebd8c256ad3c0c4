/*
 * Creates a new SettingsViewModelFactory from the SettingsDataInteractor on each call; the object
 * holds no state between calls.
 */
package app.di2

import app.repository.SettingsDataInteractor
import app.viewmodel.factory.SettingsViewModelFactory

object SettingsModule {

    fun provideSettings(
        settingsDataInteractor: SettingsDataInteractor
    ): SettingsViewModelFactory {
        return SettingsViewModelFactory(settingsDataInteractor)
    }
}
