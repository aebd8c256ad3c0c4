package app.viewmodel3

import androidx.lifecycle.x_2
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import yh.a_2

class SupportEmailViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val supportEmail = x_2<String>()

    fun getSupportEmail() = supportEmail

    /**
     * A null address posts the fallback text. On failure supportEmail keeps its last value,
     * loading is reset and the error is logged.
     */
    fun loadSupportEmail() {
        settingsDataInteractor.loadSupportEmail()?.p(
            { newValue -> applySupportEmail(newValue) },
            { error -> handleSupportEmailError (error) }
        )?.addTo()
    }

    private fun applySupportEmail(newValue: String?) {
        supportEmail.m(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleSupportEmailError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }


}
