/*
 * Loads a single action by id or alias, sorts its addresses by distance and publishes it. The
 * class also sends a dismissal and offers a refresh. Both actionId and alias may be null and are
 * passed unchanged to the repository. A refresh fetches the action page and, when handleResult
 * accepts it, loads the action again with the same arguments.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.action.ActionForView
import app.json.JsonLookup
import app.repository.ActionDetailRepository
import app.ui.state.BaseViewModel
import app.util.setItemTimes
import logging.Logger

class ViewActionViewModel(
    private val viewActionInteractor: ActionDetailRepository
) : BaseViewModel() {

    val viewActions = MutableLiveData<ActionForView>()

    fun loadViewAction(actionId: Long?, alias: String?) {
        val disposable = viewActionInteractor.loadAction(
            actionId, alias).subscribe(
            { onViewActionLoaded(it) },
            { onViewActionError(it) }
        )
        addDisposable(disposable)
    }

    private fun onViewActionLoaded(viewAction: ActionForView) {
        // setItemTimes runs first, then the addresses on the object it returns are sorted by
        // ascending distance. After that, viewAction is published with setValue, which must run on
        // the main thread.
        val setItemTimes = viewAction.setItemTimes()
        setItemTimes.addressesList = setItemTimes.addressesList.sortedBy { it.distance }
        viewActions.setValue(viewAction)
    }

    private fun onViewActionError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }

    fun dismissViewAction(actionId: Long?) {
        executeRequest(
            viewActionInteractor.observeActionView(actionId),
            ::onDismissed,
            ::onDismissError
        )
    }

    /**
     * The dismissal's Unit result carries nothing, so success needs no action and only errors
     * surface.
     */
    private fun onDismissed(voidValue: Unit) {}

    private fun onDismissError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }

    fun refreshViewAction(actionId: Long?, alias: String?) {
        // Only one refresh at a time: a call while isLoading is set logs a warning and returns.
        synchronized(isLoading) {
            if (isLoading) {
                Logger.logWarning("Catch try of duplicate singleRequest")
                return
            }
            isLoading = true
        }
        resetError()

        val retryDisposable = executeRequest(
            viewActionInteractor.loadActionPage(actionId, alias),
            { onRetry(actionId, alias, it) },
            ::onRetryError
        )
        addDisposable(retryDisposable)
    }

    private fun onRetry(actionId: Long?, alias: String?, result: JsonLookup) {
        // Reuses the same actionId and alias, so the reload targets the same action as the
        // refresh.
        if (handleResult(result)) {
            loadViewAction(actionId, alias)
        }
    }

    private fun onRetryError(error: Throwable) {
        publishError()
        Logger.logError(error)
    }
}
