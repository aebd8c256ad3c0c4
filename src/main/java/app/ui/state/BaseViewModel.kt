/*
 * Base view model that posts ViewState events to the UI and runs RxJava 3 and RxJava 2 Single
 * requests. singleRequest and namedRequest set a busy flag (global or per name) before running a
 * block. executeRequest and executeNamedRequest clear that flag on success, error or dispose, so
 * the block should start its request through the matching execute method. Subscriptions go into
 * two composite disposables, both disposed in onCleared. handleResult turns a JsonLookup into an
 * error, success or idle event.
 */
package app.ui.state

import androidx.lifecycle.ViewModel
import app.json.JsonLookup
import app.json.JsonLookup.ErrorResult
import app.json.JsonLookup.JsonHolder
import app.util.logRequestState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

open class BaseViewModel : ViewModel() {

    /**
     * Set by singleRequest; cleared by executeRequest, resetLoading and onCleared.
     */
    var isLoading: Boolean = false

    private val disposables = CompositeDisposable()

    /** The repositories answer with RxJava 2; their subscriptions are kept here. */
    private val rx2Disposables = io.reactivex.disposables.CompositeDisposable()

    val events: SingleLiveEvent<ViewState> = SingleLiveEvent()

    /**
     * Per-name busy flags; a missing name counts as idle.
     */
    val loadingStates: MutableMap<String, Boolean> = mutableMapOf()

    override fun onCleared() {
        disposables.dispose()
        rx2Disposables.dispose()
        isLoading = false
        super.onCleared()
    }

    /**
     * postValue lets these be called from any thread, and SingleLiveEvent delivers each event
     * once.
     */
    protected fun publishIdle() = events.postValue(ViewState.Idle)

    protected fun publishUpdating(text: String? = null) {
        events.postValue(ViewState.Loading(text))
    }

    protected fun publishError(text: String = "") {
        events.postValue(ViewState.Error(text))
    }

    protected fun publishToast(text: String) {
        events.postValue(ViewState.Toast(text))
    }

    protected fun publishSuccess(text: String = "Данные обновлены") {
        events.postValue(ViewState.Success(text))
    }

    /**
     * The flag is cleared on success, on error and on dispose. The returned Disposable is not
     * stored here, so the caller must pass it to addDisposable.
     */
    fun <T : Any> executeNamedRequest(
        single: Single<T>,
        name: String,
        onSuccess: Consumer<in T>,
        onError: Consumer<in Throwable>
    ): Disposable = single.doOnDispose { loadingStates[name] = false }
        .subscribe({
            loadingStates[name] = false
            onSuccess.accept(it)
        },
        {
            loadingStates[name] = false
            onError.accept(it)
        })

    fun <T : Any> executeRequest(
        single: Single<T>,
        onSuccess: Consumer<in T>,
        onError: Consumer<in Throwable>
    ): Disposable = single.doOnDispose { isLoading = false }
        .subscribe({ isLoading = false; onSuccess.accept(it) },
            { isLoading = false; onError.accept(it) })

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Overload for RxJava 2 subscriptions, kept apart from the RxJava 3 set.
     */
    fun addDisposable(disposable: io.reactivex.disposables.Disposable) {
        rx2Disposables.add(disposable)
    }

    /** Keeps the subscription until the view model is cleared. */
    fun io.reactivex.disposables.Disposable.addTo() = addDisposable(this)

    /**
     * RxJava 2 twin of the method above, clearing the same named flag.
     */
    fun <T : Any> executeNamedRequest(
        single: io.reactivex.Single<T>,
        name: String,
        onSuccess: Consumer<in T>,
        onError: Consumer<in Throwable>
    ): io.reactivex.disposables.Disposable = single.doOnDispose { loadingStates[name] = false }
        .subscribe({
            loadingStates[name] = false
            onSuccess.accept(it)
        },
        {
            loadingStates[name] = false
            onError.accept(it)
        })

    /**
     * RxJava 2 twin of executeRequest, clearing the same global flag.
     */
    fun <T : Any> executeRequest(
        single: io.reactivex.Single<T>,
        onSuccess: Consumer<in T>,
        onError: Consumer<in Throwable>
    ): io.reactivex.disposables.Disposable = single.doOnDispose { isLoading = false }
        .subscribe({ isLoading = false; onSuccess.accept(it) },
            { isLoading = false; onError.accept(it) })

    protected fun publishLoading() = publishUpdating()

    protected fun showLoading() = publishUpdating()

    protected fun hideLoading() = publishIdle()

    protected fun clearError() = publishIdle()

    protected fun resetError() = publishIdle()

    protected fun publishFailure() = publishError()

    /**
     * Clears only the global flag; named flags are left as they are.
     */
    protected fun resetLoading() {
        isLoading = false
    }

    /**
     * Runs block unless a request is in flight; the flag is reset by executeRequest.
     */
    fun singleRequest(block: () -> Unit) {
        // Check and set happen under one lock so two concurrent callers cannot both start; the
        // block runs outside the lock. If the block never reaches executeRequest, the flag stays
        // set until resetLoading.
        synchronized(this) {
            if (isLoading) return
            isLoading = true
        }
        block()
    }

    /**
     * Runs block unless the request of that name is in flight; reset by executeNamedRequest.
     */
    fun namedRequest(name: String, block: () -> Unit) {
        // Locks on the map itself, so each name is checked and claimed atomically.
        synchronized(loadingStates) {
            if (loadingStates[name] == true) return
            loadingStates[name] = true
        }
        block()
    }

    /**
     * Returns true only for an enabled JsonHolder, which also posts Success. An error whose "code"
     * is VERSION_OUTDATED posts the update-required message; any other error posts its own text;
     * everything else posts Idle.
     */
    fun handleResult(result: JsonLookup): Boolean {
        logRequestState(result)
        return with(result) { when (this) {
            is ErrorResult -> {
                if (jsonResponse?.hasKey("code") == true) {
                    if (jsonResponse?.get("code")?.asString == "VERSION_OUTDATED") {
                        publishError("Необходимо обновление")
                        return false
                    }
                }
                publishError(error)
                false
            }
            else -> if (this is JsonHolder && isEnabled) {
                publishSuccess()
                true
            } else {
                publishIdle()
                false
            }
        } }
    }
}
