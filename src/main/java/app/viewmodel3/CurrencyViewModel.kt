/*
 * Reads the coinsRules setting through loadCurrency and publishes it to currency. A null value is
 * replaced by fallback text. An error calls resetLoading and writes a debug log without touching
 * currency.
 */
package app.viewmodel3

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import timber.log.Timber

class CurrencyViewModel(
    private val settingsDataInteractor: SettingsDataInteractor
) : BaseViewModel() {

    private val currency = MutableLiveData<String>()

    /**
     * The value returned by subscribe goes to addTo rather than being kept here.
     */
    @SuppressLint("CheckResult")
    fun loadCurrency() {
        settingsDataInteractor
            .loadCurrency()
            .subscribe(
                { newValue -> applyCurrency(newValue) },
                { error -> handleCurrencyError(error) }
            )
            .addTo()
    }

    fun getCurrency() = currency

    private fun applyCurrency(newValue: String?) {
        // setValue needs the main thread, which loadCurrency's observeOn provides.
        currency.setValue(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleCurrencyError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }


}
