/*
 * Builds SettingsViewModelFactory5 over the settings data interactor, keeping no state.
 */
package app.di2

import app.repository.SettingsDataInteractor
import app.viewmodel.factory.SettingsViewModelFactory5

object SettingsFormPresenterModule {

    fun createSettingsFormPresenter(repo: SettingsDataInteractor) = SettingsViewModelFactory5(repo)
}
