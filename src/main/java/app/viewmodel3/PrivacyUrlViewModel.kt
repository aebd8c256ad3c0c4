/*
 * Reads the expirationRules setting through loadPrivacyUrl and publishes it to privacyUrl. A null
 * value is replaced by fallback text. Errors call resetLoading and are logged, leaving privacyUrl
 * unchanged.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import timber.log.Timber

class PrivacyUrlViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val privacyUrl = MutableLiveData<String>()

    fun loadPrivacyUrl() {
        settingsDataInteractor.loadPrivacyUrl()?.subscribe(
            { newValue -> applyPrivacyUrl(newValue) },
            { error -> handlePrivacyUrlError(error) }
        )?.addTo()
    }

    fun getPrivacyUrl() = privacyUrl




    private fun applyPrivacyUrl(newValue: String?) {
        // Runs on the main thread because loadPrivacyUrl observes there.
        privacyUrl.setValue(newValue ?: "Не удалось загрузить текст")
    }

    private fun handlePrivacyUrlError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }


}
