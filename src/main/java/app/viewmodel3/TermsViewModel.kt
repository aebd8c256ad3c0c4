/*
 * Reads the scanChequeRules setting through loadTermsUrl and publishes it to termsUrl. A null
 * value is replaced by fallback text. On error it calls resetLoading and logs, leaving termsUrl
 * unchanged.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import timber.log.Timber

class TermsViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val termsUrl = MutableLiveData<String>()

    fun loadTerms() {
        settingsDataInteractor
            .loadTermsUrl()
            .subscribe(
                { newValue -> applyTerms(newValue) },
                { error -> handleTermsError(error) }
            )
            .addTo()
    }

    /**
     * Exposed as read-only LiveData, so only applyTerms can change the value.
     */
    fun getTermsUrl(): LiveData<String> = termsUrl


    private fun applyTerms(newValue: String?) {
        termsUrl.setValue(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleTermsError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }



}
