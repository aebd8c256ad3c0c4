/*
 * Backs the screen for buying game attempts. loadAttempts first requests the attempts page and,
 * once it succeeds, reads the attempt count from the settings interactor and publishes it as text.
 * loadMessage fills message with gameBuyAttemptsRules, loadBalance fills balance from the coupons
 * repository, and buy routes purchase outcomes into purchaseResult or purchaseError. Every error
 * handler calls resetLoading and writes a debug log; nothing is posted to LiveData on failure.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.coupon.CouponsRepository
import app.json.JsonLookup
import app.repository.BuyGameAttemptsRepository
import app.repository.SettingsDataInteractor
import app.ui.state.BaseViewModel
import timber.log.Timber

class BuyAttemptsViewModel(
    private val settingsDataInteractor: SettingsDataInteractor,
    private val buyGameAttemptsPageInteractor: BuyGameAttemptsRepository,
    private val couponsInteractor: CouponsRepository
) : BaseViewModel() {

    /**
     * Receives the text from loadPhone, which the settings interactor reads from
     * gameBuyAttemptsRules.
     */
    private val message = MutableLiveData<String>()
    private val balance = MutableLiveData<Long>()
    private val purchaseResult = MutableLiveData<JsonLookup.JsonHolder>()
    private val purchaseError = MutableLiveData<JsonLookup.ErrorResult>()
    private val buttonEnabled = MutableLiveData<Boolean>()

    /**
     * Only handlePurchaseResult can post to the purchase LiveData; a thrown error goes to
     * handlePurchaseError, which posts nothing to purchaseError.
     */
    fun buy(amount: Int) {
        executeRequest(
            buyGameAttemptsPageInteractor.buyGameAttempts(amount),
            ::handlePurchaseResult,
            ::handlePurchaseError
        )
    }

    /**
     * A JsonHolder always reaches purchaseResult. An ErrorResult is posted only when has is true for
     * both "message" and "title" on its JSON response; any other result posts nothing.
     */
    private fun handlePurchaseResult(result: JsonLookup) {
        if (result is JsonLookup.JsonHolder) {
            purchaseResult.setValue(result)
        } else if (result is JsonLookup.ErrorResult) {
            if (result.jsonResponse?.has("message") == true
                && result.jsonResponse?.has("title") == true) {
                purchaseError.setValue(result)
            }
        }
    }

    private fun handlePurchaseError(e: Throwable) {
        resetLoading()
        Timber.d(e)
    }

    fun getBalance() = balance

    fun loadAttempts() {
        // Shows the loading state before the two chained requests; publishSuccess on the success
        // path or resetLoading on any error path replaces it.
        publishUpdating("Загрузка...")
        executeRequest(
            buyGameAttemptsPageInteractor.getBuyAttemptsPage(),
            ::onAttemptsLoaded,
            ::handleWalletError
        ).addTo()
    }

    /**
     * The page response is not read; its success only triggers the count fetch.
     */
    private fun onAttemptsLoaded(result: JsonLookup) {
        settingsDataInteractor
            .getAttemptsCount()
            .subscribe(
                { attemptsCount -> applyAttempts(attemptsCount) },
                { error -> handleAttemptsError(error) }
            )
            .addTo()
    }

    private fun applyAttempts(attemptsCount: Int?) {
        // The string template turns a count of 3 into "3".
        publishSuccess("$attemptsCount")
    }

    private fun handleAttemptsError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }

    private fun handleWalletError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }


    fun getMessage(): LiveData<String> = message


    fun loadMessage() {
        settingsDataInteractor
            .loadPhone()
            .subscribe(
                { newValue -> applyMessage(newValue) },
                { error -> handleMessageError(error) }
            )
            .addTo()
    }

    private fun applyMessage(newValue: String?) {
        // A null value is replaced by the fallback text, so observers of message receive that text
        // instead of null.
        message.setValue(newValue ?: "Не удалось загрузить текст")
    }

    private fun handleMessageError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }


    fun getButtonEnabled(): LiveData<Boolean> = buttonEnabled
    fun getPurchaseError(): LiveData<JsonLookup.ErrorResult> = purchaseError
    fun getPurchaseResult(): LiveData<JsonLookup.JsonHolder> = purchaseResult

    fun loadBalance() {
        couponsInteractor
            .getCurrentBalance()
            .subscribe(
                { newValue -> applyBalance(newValue) },
                { error -> handleBalanceError(error) }
            )
            .addTo()
    }

    private fun applyBalance(newValue: Long?) {
        // setValue requires the main thread, so this relies on getCurrentBalance delivering there.
        balance.setValue(newValue)
    }

    private fun handleBalanceError(error: Throwable) {
        resetLoading()
        Timber.d(error)
    }


}
