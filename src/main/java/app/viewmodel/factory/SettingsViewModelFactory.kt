/*
 * Passes a SettingsDataInteractor into HelpViewModel's constructor when ViewModelProvider asks for
 * it; a class that is neither HelpViewModel nor one of its supertypes throws
 * IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel3.HelpViewModel
import app.repository.SettingsDataInteractor

class SettingsViewModelFactory(
    private val settingsDataInteractor: SettingsDataInteractor
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return if (modelClass.isAssignableFrom(HelpViewModel::class.java)) {

            HelpViewModel(settingsDataInteractor) as T

        } else {

            throw IllegalArgumentException("Unknown ViewModel class")

        }

    }

}
