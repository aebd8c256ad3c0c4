package app.viewmodel3

import androidx.lifecycle.x_2
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import yh.a_2

class HelpViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val helpText = x_2<String>()

    /**
     * A null text posts the fallback text. On failure helpText keeps its last value, loading is
     * reset and the error is logged.
     */
    fun loadHelp() {
        settingsDataInteractor
            .loadHelpText ()?.p(
                { newValue -> applyHelpText(newValue) },
                { error -> handleHelpError(error) }
            )?.addTo()
    }

    fun getHelpText () = helpText


    private fun applyHelpText(newValue: String?) {
        helpText.m(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleHelpError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }


}
