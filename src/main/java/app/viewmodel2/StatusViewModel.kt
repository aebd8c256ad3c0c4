/*
 * Loads two things, both at construction and on each call to loadStatus: the level status and the
 * list of category bonuses, each published to its own LiveData. The two requests do not wait for
 * each other, so either may arrive first. A refresh fetches the statuses page and, when
 * handleResult accepts it, calls loadStatus again.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.companies.CategoryBonuses
import app.json.JsonLookup
import app.repository.BonusRepository
import app.ui.state.BaseViewModel
import status.StatusData
import logging.Logger

class StatusViewModel(
    private val statusInteractor: BonusRepository
) : BaseViewModel() {

    val status = MutableLiveData<StatusData>()
    val items = MutableLiveData<List<CategoryBonuses>>()

    init {
        loadStatus()
    }

    /**
     * Public, so each call starts both requests again and adds two more disposables.
     */
    fun loadStatus() {
        val disposable = statusInteractor.loadLevelStatus().subscribe(
            { onStatusLoaded(it) },
            { onStatusError(it) }
        )
        addDisposable(disposable)

        val disposable2 = statusInteractor.loadCategories().subscribe(
            { onItemsLoaded(it) },
            { onItemsError(it) }
        )
        addDisposable(disposable2)
    }

    private fun onStatusLoaded(status: StatusData) {
        this.status.postValue(status)
    }

    private fun onStatusError(error: Throwable) {
        // A status failure is only logged, while a categories failure also publishes an error
        // state.
        Logger.logError(error)
    }

    private fun onItemsLoaded(items: List<CategoryBonuses>) {
        this.items.postValue(items)
    }

    private fun onItemsError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }

    fun refreshStatus() {
        // Duplicate refreshes are dropped with a warning while isLoading is set.
        synchronized(isLoading) {
            if (isLoading) {
                Logger.logWarning("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }

        val retryDisposable = executeRequest(
            statusInteractor.loadStatusesPage(),
            ::onRetry,
            ::onRetryError
        )
        addDisposable(retryDisposable)
    }

    private fun onRetry(result: JsonLookup) {
        if (handleResult(result)) {
            loadStatus()
        }
    }

    private fun onRetryError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }
}
