/*
 * Hands the stored SettingsDataInteractor to a new CurrencyViewModel whenever ViewModelProvider
 * requests that class or a supertype of it; every other requested class throws
 * IllegalArgumentException.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel3.CurrencyViewModel
import app.repository.SettingsDataInteractor

class SettingsViewModelFactory2(
    private val settingsDataInteractor: SettingsDataInteractor
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return if (modelClass.isAssignableFrom(CurrencyViewModel::class.java)) {

            CurrencyViewModel(settingsDataInteractor) as T

        } else {

            throw IllegalArgumentException("Unknown ViewModel class")

        }

    }

}
