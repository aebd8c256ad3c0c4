/*
 * Builds SettingsViewModelFactory2 over the settings data interactor and keeps no state of its
 * own.
 */
package app.di2

import app.repository.SettingsDataInteractor
import app.viewmodel.factory.SettingsViewModelFactory2

object SettingsPresenterModule {

    fun createSettingsPresenter(settingsDataInteractor: SettingsDataInteractor) = SettingsViewModelFactory2(settingsDataInteractor)
}
