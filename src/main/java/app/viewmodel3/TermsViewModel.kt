package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.x_2
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import yh.a_2

class TermsViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val termsUrl = x_2<String>()

    /**
     * A null link posts the fallback text. On failure termsUrl keeps its last value, loading is
     * reset and the error is logged.
     */
    fun loadTerms() {
        settingsDataInteractor
            .loadTermsUrl()
            .p(
                { newValue -> applyTerms(newValue) },
                { error -> handleTermsError(error) }
            )
            .addTo()
    }

    fun getTermsUrl(): LiveData<String> = termsUrl


    private fun applyTerms(newValue: String?) {
        termsUrl.m(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleTermsError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }



}
