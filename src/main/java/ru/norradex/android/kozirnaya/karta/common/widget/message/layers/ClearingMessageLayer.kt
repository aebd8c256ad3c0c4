/*
 * Can drop the inflated content after hide, waiting first for a running layout transition to end
 * so the content is not removed while it animates. enableClearAfterHide turns this on. A listener
 * clears the content on the first transition end and then unregisters itself, and show cancels any
 * pending clear.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.message.layers

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

abstract class ClearingMessageLayer(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : BaseMessageLayer(context, attrs, defStyleAttr) {

    private inner class ClearOnEndListener : LayoutTransition.TransitionListener {
        override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
        }

        override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
            clearContent()
            // Removes itself after the first end event, since endTransition fires for each
            // animated view.
            layoutTransition?.removeTransitionListener(this)
        }
    }

    protected var clearAfterHide = false
    private val clearListener = ClearOnEndListener()

    override fun hide() {
        super.hide()
        if (clearAfterHide) {
            clearWhenTransitionDone()
        }
    }

    // Defers clearing until a running layout transition has finished
    private fun clearWhenTransitionDone() {
        layoutTransition?.let {
            // With no transition, or with one that is idle, the content is cleared at once.
            if (it.isChangingLayout || it.isRunning) {
                it.addTransitionListener(clearListener)
                return
            }
        }
        clearContent()
    }

    override fun show(onShown: (() -> Unit)?) {
        // A show before the deferred clear has run keeps its content.
        layoutTransition?.removeTransitionListener(clearListener)
        super.show(onShown)
    }

    fun enableClearAfterHide() {
        clearAfterHide = true
    }

    @Synchronized
    private fun clearContent() {
        if (inflated) {
            // Resetting the flag lets the next show inflate the content again.
            inflated = false
            holder.apply {
                removeView(getChildAt(0))
                removeAllViews()
            }
        }
    }
}
