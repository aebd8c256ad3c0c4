package app.viewmodel3

import androidx.lifecycle.x_2
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import yh.a_2

class PrivacyUrlViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val privacyUrl = x_2<String>()

    /**
     * A null link posts the fallback text. On failure privacyUrl keeps its last value, loading is
     * reset and the error is logged.
     */
    fun loadPrivacyUrl() {
        settingsDataInteractor.loadPrivacyUrl()?.p(
            { newValue -> applyPrivacyUrl(newValue) },
            { error -> handlePrivacyUrlError(error) }
        )?.addTo()
    }

    fun getPrivacyUrl() = privacyUrl




    private fun applyPrivacyUrl(newValue: String?) {
        privacyUrl.m(newValue ?: "Не удалось загрузить текст")
    }

    private fun handlePrivacyUrlError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }


}
