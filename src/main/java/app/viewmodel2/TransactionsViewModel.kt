/*
 * Shows the user's transaction history. The stored list is loaded when the model is built and set
 * on transactions. refresh fetches the transactions page from the backend and, once handleResult
 * returns true, reads the stored list again.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.repository.TransactionListRepository
import app.transactions.ActivityItem
import app.ui.state.BaseViewModel
import logging.Logger

class TransactionsViewModel(
    private val transactionsInteractor: TransactionListRepository
) : BaseViewModel() {

    val transactions = MutableLiveData<List<ActivityItem>>()

    init {
        loadTransactions()
    }

    fun loadTransactions() {
        val disposable = transactionsInteractor.loadMyTransactions().subscribe(
            { onTransactionsLoaded(it) },
            { onTransactionsError(it) }
        )
        addDisposable(disposable)
    }

    private fun onTransactionsLoaded(transactions: List<ActivityItem>) {
        // setValue, unlike postValue, must run on the main thread, so loadMyTransactions has to
        // deliver its result there.
        this.transactions.setValue(transactions)
    }

    private fun onTransactionsError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }

    fun refresh() {
        synchronized(isLoading) {
            if (isLoading) {
                Logger.logWarning("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        // The previous error state is reset before the new request starts.
        resetError()

        val retryDisposable = executeRequest(
            transactionsInteractor.requestTransactionsPage(),
            ::onRetry,
            ::onRetryError
        )
        addDisposable(retryDisposable)
    }

    private fun onRetry(result: JsonLookup) {
        if (handleResult(result)) {
            loadTransactions()
        }
    }

    /**
     * A failed page request publishes an error and is logged; transactions keeps the list it
     * already had.
     */
    private fun onRetryError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }
}
