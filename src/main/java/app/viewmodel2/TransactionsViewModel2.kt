/*
 * Publishes the user's transaction history, loading it as soon as the view model is built. A
 * refresh requests the transactions page and reloads the history when handleResult accepts it.
 * Failures of either step publish an error state and are logged.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.repository.CoinsTransactionsRepository
import app.transactions.HistoryItem
import app.ui.state.BaseViewModel
import logging.Logger

class TransactionsViewModel2(
    private val transactionsInteractor: CoinsTransactionsRepository
) : BaseViewModel() {

    val transactions = MutableLiveData<List<HistoryItem>>()

    init {
        loadTransactions()
    }

    fun loadTransactions() {
        val disposable = transactionsInteractor.loadMyTransactionsAsync().subscribe(
            { onTransactionsLoaded(it) },
            { onTransactionsError(it) }
        )
        addDisposable(disposable)
    }

    private fun onTransactionsLoaded(transactions: List<HistoryItem>) {
        // LiveData.setValue must be called on the main thread, unlike the postValue used by the
        // other list loaders.
        this.transactions.setValue(transactions)
    }

    private fun onTransactionsError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }

    fun refreshTransactions() {
        // A refresh that arrives while isLoading is set logs a warning and returns.
        synchronized(isLoading) {
            if (isLoading) {
                Logger.logWarning("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        resetError()

        val retryDisposable = executeRequest(
            transactionsInteractor.requestTransactionsPageAsync(),
            ::onRetry,
            ::onRetryError
        )
        addDisposable(retryDisposable)
    }

    private fun onRetry(result: JsonLookup) {
        // loadTransactions is public, so this reload goes through the same path as a direct call.
        if (handleResult(result)) {
            loadTransactions()
        }
    }

    private fun onRetryError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }
}
