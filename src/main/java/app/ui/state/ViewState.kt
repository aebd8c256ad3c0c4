/*
 * States the view model posts; Success defaults to the same message publishSuccess uses.
 */
package app.ui.state

sealed class ViewState {
    data class Toast(val text: String) : ViewState()
    data class Loading(val message: String? = null) : ViewState()
    data class Success(val message: String = "Данные обновлены") : ViewState()
    data class Error(val error: String) : ViewState()
    object Idle : ViewState()
}
