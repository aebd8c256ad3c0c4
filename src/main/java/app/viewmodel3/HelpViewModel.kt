/*
 * Reads the userAgreement setting through loadHelpText and publishes it to helpText. A null value
 * is replaced by fallback text. A failure calls resetLoading, is logged, and leaves helpText as it
 * was.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import timber.log.Timber

class HelpViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val helpText = MutableLiveData<String>()

    fun loadHelp() {
        settingsDataInteractor
            .loadHelpText ()?.subscribe(
                { newValue -> applyHelpText(newValue) },
                { error -> handleHelpError(error) }
            )?.addTo()
    }

    fun getHelpText () = helpText


    private fun applyHelpText(newValue: String?) {
        // Runs on the main thread because loadHelpText observes there.
        helpText.setValue(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleHelpError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }


}
