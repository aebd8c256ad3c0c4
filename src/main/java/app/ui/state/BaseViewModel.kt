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

    var isLoading: Boolean = false

    private val disposables = CompositeDisposable()

    val events: SingleLiveEvent<ViewState> = SingleLiveEvent()

    val loadingStates: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Disposing fires each doOnDispose, which resets the loading flags.
     */
    override fun onCleared() {
        disposables.dispose()
        isLoading = false
        super.onCleared()
    }

    /**
     * postValue lets these be called from any thread. Delivery happens on the main thread.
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
     * Never sets the flag to true. It only resets loadingStates[name] on success, error or
     * disposal.
     */
    fun <T : Any> Single<T>.executeNamedRequest(
        name: String,
        onSuccess: Consumer<in T>,
        onError: Consumer<in Throwable>
    ): Disposable = doOnDispose { loadingStates[name] = false }
        .subscribe({
            loadingStates[name] = false
            onSuccess.accept(it)
        },
        {
            loadingStates[name] = false
            onError.accept(it)
        })

    /**
     * Like executeNamedRequest, but it resets the shared isLoading flag.
     */
    fun <T : Any> Single<T>.executeRequest(
        onSuccess: Consumer<in T>,
        onError: Consumer<in Throwable>
    ): Disposable = doOnDispose { isLoading = false }
        .subscribe({ isLoading = false; onSuccess.accept(it) },
            { isLoading = false; onError.accept(it) })

    fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * True only for an enabled JsonHolder. A VERSION_OUTDATED code replaces the server's error
     * text.
     */
    fun JsonLookup.handleResult(): Boolean {
        logRequestState(this)
        return when (this) {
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
        }
    }
}
