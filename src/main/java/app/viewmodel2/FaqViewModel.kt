/*
 * Publishes the FAQ list from the repository stream, starting the load as soon as the view model
 * is built. A refresh fetches a new page and reloads the list when handleResult accepts it. Errors
 * from either the load or the refresh publish an error state and are logged.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.model.Faq
import app.repository.FaqRepository
import app.ui.state.BaseViewModel
import logging.Logger

class FaqViewModel(
    private val faqInteractor: FaqRepository
) : BaseViewModel() {

    private val faqsData = MutableLiveData<List<Faq>>()

    /**
     * Read-only view of faqsData, so observers cannot push values into it.
     */
    val faqs: LiveData<List<Faq>>
        get() = faqsData

    init {
        loadFaq()
    }

    private fun loadFaq() {
        val disposable = faqInteractor.faqs.subscribe(
            { onFaqLoaded(it) },
            { onFaqError(it) }
        )
        addDisposable(disposable)
    }

    private fun onFaqLoaded(faqs: List<Faq>) {
        // postValue may be called from any thread, and if several values are posted before the
        // main thread runs, only the last is delivered.
        faqsData.postValue(faqs)
    }

    private fun onFaqError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }

    fun refreshFaq() {
        synchronized(isLoading) {
            if (isLoading) {
                Logger.logWarning("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        resetError()

        val retryDisposable = executeRequest(
            faqInteractor.page,
            ::onRetry,
            ::onRetryError
        )
        addDisposable(retryDisposable)
    }

    private fun onRetry(result: JsonLookup) {
        if (handleResult(result)) {
            loadFaq()
        }
    }

    private fun onRetryError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }
}
