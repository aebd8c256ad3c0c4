/*
 * Loads the promotions list from the repository when the model is built and posts it to actions.
 * refresh() asks the backend for the actions page and reloads the list when handleResult returns
 * true; a refresh that arrives while isLoading is set is logged and dropped.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.action.ActionsPageAction
import app.json.JsonLookup
import app.repository.ActionListRepository
import app.ui.state.BaseViewModel
import logging.Logger

class ActionsViewModel(
    private val actionsInteractor: ActionListRepository
) : BaseViewModel() {

    private val actions = MutableLiveData<List<ActionsPageAction>>()

    init {
        loadActions()
    }

    fun getActions(): LiveData<List<ActionsPageAction>> = actions

    /**
     * postValue lets the result arrive on any thread; a failure is handed to onActionsError
     * instead.
     */
    private fun loadActions() {
        val disposable = actionsInteractor.loadActions().subscribe(
            { actions.postValue(it) },
            { onActionsError(it) }
        )
        addDisposable(disposable)
    }

    /**
     * Shared by the list load and the page refresh, so both failures publish an error and are
     * logged.
     */
    private fun onActionsError(error: Throwable) {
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

        val retryDisposable = executeRequest(
            actionsInteractor.loadActionsPage(),
            ::onRetry,
            ::onActionsError
        )
        addDisposable(retryDisposable)
    }

    private fun onRetry(result: JsonLookup) {
        if (handleResult(result)) {
            loadActions()
        }
    }
}
