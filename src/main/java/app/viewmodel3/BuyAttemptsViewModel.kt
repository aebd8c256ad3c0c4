package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.x_2
import app.coupon.CouponsRepository
import app.json.JsonLookup
import app.repository.BuyGameAttemptsRepository
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import yh.a_2

class BuyAttemptsViewModel(
    private val settingsDataInteractor: SettingsDataInteractor,
    private val buyGameAttemptsPageInteractor: BuyGameAttemptsRepository,
    private val couponsInteractor: CouponsRepository
) : BaseViewModel() {

    private val message = x_2<String>()
    private val balance = x_2<Long>()
    private val purchaseResult = x_2<JsonLookup.JsonHolder>()
    private val purchaseError = x_2<JsonLookup.ErrorResult>()
    private val buttonEnabled = x_2<Boolean>()

    fun buy(amount: Int) {
        executeRequest(
            buyGameAttemptsPageInteractor.buyGameAttempts(amount),
            ::handlePurchaseResult,
            ::handlePurchaseError
        )
    }

    /**
     * A JsonHolder always reaches purchaseResult. An ErrorResult is posted only when D is true for
     * both "message" and "title" on its JSON response; any other result posts nothing.
     */
    private fun handlePurchaseResult(result: JsonLookup) {
        if (result is JsonLookup.JsonHolder) {
            purchaseResult.m(result)
        } else if (result is JsonLookup.ErrorResult) {
            if (result.getJsonResponse()?.D("message") == true
                && result.getJsonResponse()?.D("title") == true) {
                purchaseError.m(result)
            }
        }
    }

    private fun handlePurchaseError(e: Throwable) {
        resetLoading()
        a_2.a.d(e)
    }

    fun getBalance() = balance

    /**
     * Two steps: the page request runs first, and the attempts count is read from settings only
     * after it succeeds. A page failure resets loading and skips the count.
     */
    fun loadAttempts() {
        publishUpdating("Загрузка...")
        executeRequest(
            buyGameAttemptsPageInteractor.buyGameAttemptsPage,
            ::onAttemptsLoaded,
            ::handleWalletError
        ).addTo()
    }

    private fun onAttemptsLoaded(result: JsonLookup) {
        settingsDataInteractor
            .getAttemptsCount()
            .p(
                { attemptsCount -> applyAttempts(attemptsCount) },
                { error -> handleAttemptsError(error) }
            )
            .addTo()
    }

    /**
     * String interpolation turns a null count into the text "null".
     */
    private fun applyAttempts(attemptsCount: Int?) {
        publishSuccess("$attemptsCount")
    }

    private fun handleAttemptsError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }

    private fun handleWalletError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }


    fun getMessage(): LiveData<String> = message


    /**
     * The text comes from loadPhone, which returns AppSettings.gameBuyAttemptsRules.
     */
    fun loadMessage() {
        settingsDataInteractor
            .loadPhone()
            .p(
                { newValue -> applyMessage(newValue) },
                { error -> handleMessageError(error) }
            )
            .addTo()
    }

    private fun applyMessage(newValue: String?) {
        message.m(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleMessageError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }


    fun getButtonEnabled(): LiveData<Boolean> = buttonEnabled
    fun getPurchaseError(): LiveData<JsonLookup.ErrorResult> = purchaseError
    fun getPurchaseResult(): LiveData<JsonLookup.JsonHolder> = purchaseResult

    fun loadBalance() {
        couponsInteractor
            .getBalance()
            .p(
                { newValue -> applyBalance(newValue) },
                { error -> handleBalanceError(error) }
            )
            .addTo()
    }

    /**
     * Unlike the text fields, a null balance is posted as is, with no fallback value.
     */
    private fun applyBalance(newValue: Long?) {
        balance.m(newValue)
    }

    private fun handleBalanceError(error: Throwable) {
        resetLoading()
        a_2.a.d(error)
    }


}
