package utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Cancels [scope] when the view it serves leaves the window, so a countdown tied to a message
 * layer stops with it.
 */
class ScopeDetachListener(private val scope: CoroutineScope) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        scope.cancel()
    }
}
