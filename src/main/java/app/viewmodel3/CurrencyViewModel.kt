package app.viewmodel3

import android.annotation.SuppressLint
import androidx.lifecycle.x_2
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import yh.a_2

class CurrencyViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val currency = x_2<String>()

    /**
     * The value returned by p goes to addTo rather than being kept here.
     */
    @SuppressLint("CheckResult")
    fun loadCurrency() {
        settingsDataInteractor
            .loadCurrency()
            .p(
                { newValue -> applyCurrency(newValue) },
                { error -> handleCurrencyError(error) }
            )
            .addTo()
    }

    fun getCurrency() = currency

    /**
     * A null currency text posts the fallback text. Failures never post, so observers keep the
     * previous value.
     */
    private fun applyCurrency(newValue: String?) {
        currency.m(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleCurrencyError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }


}
