/*
 * Reads the privacyPolicy setting through loadSupportEmail and publishes it to supportEmail. A
 * null value is replaced by fallback text. Errors call resetLoading and are logged, leaving
 * supportEmail unchanged.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import timber.log.Timber

class SupportEmailViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val supportEmail = MutableLiveData<String>()

    fun getSupportEmail() = supportEmail

    fun loadSupportEmail() {
        settingsDataInteractor.loadSupportEmail()?.subscribe(
            { newValue -> applySupportEmail(newValue) },
            { error -> handleSupportEmailError (error) }
        )?.addTo()
    }

    private fun applySupportEmail(newValue: String?) {
        // Runs on the main thread because loadSupportEmail observes there.
        supportEmail.setValue(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleSupportEmailError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }


}
