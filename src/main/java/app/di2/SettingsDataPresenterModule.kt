/*
 * Builds SettingsViewModelFactory4 over the settings data interactor, keeping no state.
 */
package app.di2

import app.repository.SettingsDataInteractor
import app.viewmodel.factory.SettingsViewModelFactory4

object SettingsDataPresenterModule {

    fun createSettingsDataPresenter(repo: SettingsDataInteractor) = SettingsViewModelFactory4(repo)
}
