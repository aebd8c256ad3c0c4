/*
 * Shows messages and errors on an attached SnackbarView and hides them with RxJava timers observed
 * on the Android main thread. Implementers supply the view, the disposables container and the show
 * and hide steps; the default methods chain them. showSnackbarDataUpdated and showError cancel
 * timers, clear pending work, show text, then register a 1500 ms auto-hide timer. scheduleDismiss
 * swaps pending work for a 500 ms dismiss, and detach drops both the view and pending work.
 */
package snackbar

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

interface SnackbarPresenter {

    fun getSnackbarView(): SnackbarView?
    val timer: Disposable?
    val disposables: CompositeDisposable?

    fun showView(view: SnackbarView?)

    fun detach() {
        showView(null)
        disposables?.clear()
    }

    fun cancelTimers()

    fun clearViews()

    fun showMessage(title: String)

    /**
     * The caller must store the returned Disposable, as both show methods add it to disposables,
     * or a later clear cannot cancel it; success and error alike end in hideSnackbar.
     */
    fun startAutoHideTimer(): Disposable {
        return Single.timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(::onTimerTick, ::onTimerError)
    }

    fun hideSnackbar()

    private fun onTimerTick(tick: Long) {
        hideSnackbar()
    }

    private fun onTimerError(error: Throwable) {
        hideSnackbar()
        timber.log.Timber.e(error)
    }

    fun showViewDefaults(snackbarViewInterface: SnackbarView) = showView(snackbarViewInterface)

    /**
     * Does nothing without an attached, visible view; clearing first means repeated calls restart
     * the 500 ms wait instead of stacking dismissals.
     */
    fun scheduleDismiss() {
        getSnackbarView()?.run {
            if (snackbarIsShown) {
                disposables?.clear()
                disposables?.add(
                    Single.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(::onDismissTimer, ::ignoreError)
                )
            }
        }
    }

    private fun onDismissTimer(tick: Long) {
        getSnackbarView()?.dismiss()
    }

    private fun ignoreError(error: Throwable) {}

    /**
     * Clearing before showing drops any pending dismiss or hide, so the new 1500 ms timer fully
     * governs when this message hides.
     */
    fun showSnackbarDataUpdated(message: String? = null) {
        cancelTimers()
        disposables?.clear()
        getSnackbarView()?.apply {
            showMessage(message ?: "Данные обновлены")
        }
        val timer = startAutoHideTimer()
        disposables?.add(timer)
    }

    fun showError(error: String) {
        cancelTimers()
        disposables?.clear()
        getSnackbarView()?.showError("Ошибка. $error")
        val timer = startAutoHideTimer()
        disposables?.add(timer)
    }
}
