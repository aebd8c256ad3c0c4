package snackbar

import u8.r_2
import x8.b_2
import x8.c_2
import java.util.concurrent.TimeUnit

interface SnackbarPresenter {

    val view: SnackbarView?
    val disposables: b_2?

    fun showView(view: SnackbarView?)

    fun detach() {
        showView(null)
        disposables?.g()
    }

    fun cancelTimers()

    /**
     * Both tick and error end in hideSnackbar, so either outcome hides the snackbar.
     */
    fun startAutoHideTimer(): c_2 {
        return r_2.s(1500, TimeUnit.MILLISECONDS)
            .m(w8.a_2.a())
            .p(::onTimerTick, ::onTimerError)
    }

    fun hideSnackbar()

    private fun onTimerTick(tick: Long) {
        hideSnackbar()
    }

    private fun onTimerError(error: Throwable) {
        hideSnackbar()
        yh.a_2.a.d(error)
    }

    fun showViewDefaults(snackbarViewInterface: SnackbarView) = showView(snackbarViewInterface)

    /**
     * Nothing is scheduled unless a view is attached and snackbarIsShown; dismiss follows after
     * 500 ms.
     */
    fun scheduleDismiss() {
        view?.run {
            if (snackbarIsShown) {
                disposables?.g()
                disposables?.b(
                    r_2.s(500, TimeUnit.MILLISECONDS)
                        .m(w8.a_2.a())
                        .p(::onDismissTimer, ::ignoreError)
                )
            }
        }
    }

    private fun onDismissTimer(tick: Long) {
        view?.dismiss()
    }

    /**
     * Errors here are dropped; unlike onTimerError, hideSnackbar is not called.
     */
    private fun ignoreError(error: Throwable) {}

    /**
     * A null message falls back to the default text; cancelTimers and g run first, and the new
     * handle is added only after showMessage.
     */
    fun showSnackbarDataUpdated(message: String? = null) {
        cancelTimers()
        disposables?.g()
        view?.apply {
            showMessage(message ?: "Данные обновлены")
        }
        val timer = startAutoHideTimer()
        disposables?.b(timer)
    }

    fun showError(error: String) {
        cancelTimers()
        disposables?.g()
        view?.showError("Ошибка. $error")
        val timer = startAutoHideTimer()
        disposables?.b(timer)
    }
}
