/*
 * Publishes all news from the repository as soon as the view model is built. A refresh fetches the
 * news list page and reloads the news only when handleResult accepts the result. Load and refresh
 * errors both publish an error state and are logged.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.json.JsonLookup
import app.model.News
import app.repository.NewsRepository
import app.ui.state.BaseViewModel
import logging.Logger

class NewsViewModel(
    private val newsInteractor: NewsRepository
) : BaseViewModel() {

    val news = MutableLiveData<List<News>>()

    init {
        loadNews()
    }

    private fun loadNews() {
        val disposable = newsInteractor.getAllNews().subscribe(
            { onNewsLoaded(it) },
            { onNewsError(it) }
        )
        addDisposable(disposable)
    }

    private fun onNewsLoaded(news: List<News>) {
        // postValue lets the subscription deliver on any thread.
        this.news.postValue(news)
    }

    private fun onNewsError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }

    fun refreshNews() {
        // A second refresh while isLoading is set is ignored with a warning.
        synchronized(isLoading) {
            if (isLoading) {
                Logger.logWarning("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        resetError()

        val retryDisposable = executeRequest(
            newsInteractor.fetchNewsListPage(),
            ::onRetry,
            ::onRetryError
        )
        addDisposable(retryDisposable)
    }

    private fun onRetry(result: JsonLookup) {
        // Nothing is reloaded when handleResult rejects the page.
        if (handleResult(result)) {
            loadNews()
        }
    }

    private fun onRetryError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }
}
