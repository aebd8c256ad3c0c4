/*
 * Loads one news item, by id or alias, into the news LiveData, marks items as read and refreshes
 * the news page. refreshNews reloads the item only after handleResult accepts the fetched page.
 * Every failure path clears the error state and logs.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import logging.Logger
import app.news.model.NewsModel
import app.repository.NewsRepository
import app.ui.state.BaseViewModel

class NewsViewModel2(
    private val newsInteractor: NewsRepository
) : BaseViewModel() {

    private val newsLiveData: MutableLiveData<NewsModel> = MutableLiveData()

    val news: MutableLiveData<NewsModel>
        get() = newsLiveData

    /**
     * Both may be null and are passed to fetchNewsItem unchanged.
     */
    fun loadNews(id: Long?, alias: String?) {
        addDisposable(
            newsInteractor.fetchNewsItem(id, alias)
                .subscribe({ onNewsLoaded(it) }, { logNewsError(it) })
        )
    }

    private fun onNewsLoaded(it: NewsModel) {
        newsLiveData.setValue(it)
    }

    private fun logNewsError(it: Throwable) {
        // Failures are kept out of the shown error state and only logged.
        clearError()
        Logger.error(it)
    }

    fun markNewsSeen(id: Long?){
        addDisposable(
            executeRequest(
                newsInteractor.markNewsRead(id),
                ::onMarkSeenResult,
                ::logMarkSeenError
            )
        )
    }

    /**
     * A successful mark has no effect on the UI state here.
     */
    private fun onMarkSeenResult(unit: Unit) {
        // nothing
    }

    private fun logMarkSeenError(it: Throwable) {
        clearError()
        Logger.error(it)
    }

    fun refreshNews(id: Long?, alias: String?) {
        // While isLoading is true, a repeat call logs and returns without another request.
        synchronized(isLoading) {
            if (isLoading) {
                Logger.info("Catch try of duplicate singleRequest")
                return
            } else {
                isLoading = true
            }
        }

        publishLoading()

        // If handleResult rejects the page, the current item is left as it is.
        addDisposable(
                executeRequest(
                        newsInteractor.fetchNewsPage(id, alias),
                        { if (handleResult(it)) loadNews(id, alias) },
                        { logRefreshError(it) }
                )
        )
    }

    private fun logRefreshError(it: Throwable) {
        clearError()
        Logger.error(it)
    }
}
