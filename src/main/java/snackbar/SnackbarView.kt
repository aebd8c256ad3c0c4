/*
 * View contract for showing messages or errors, dismissing, and reporting to the presenter whether
 * the snackbar is visible.
 */
package snackbar

interface SnackbarView {

    fun showError(message: String)
    fun showMessage(message: String)
    fun dismiss()

    val snackbarIsShown: Boolean
}
