/*
 * Shows message overlay layers above the activity's main container and tracks them in
 * pendingMessages as (view id, message id) pairs. A show request first drops layers that are no
 * longer open and finds a parent for the main container. It adds a new layer only if no layer with
 * that message id is tracked, then brings the layer to the front and shows it in a posted runnable
 * that runs the caller's action. Back presses hide an open layer instead of leaving, and
 * destruction forgets every pair.
 */
package feedback

import android.view.View
import android.view.ViewGroup
import app.ui.findLayoutParams
import app.ui.findSuitableParent
import utils.ActivityHelper
import logging.Logger
import messages.CustomMessageLayer
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.message.FloatingMessage
import ru.norradex.android.kozirnaya.karta.common.widget.message.layers.BaseMessageLayer

abstract class MessageHostActivity : BaseActivity() {

    private var idCounter = 1

    // Pairs of (view id, message id) for the messages added to the layout.
    private val pendingMessages = mutableSetOf<Pair<Int, Int>>()

    /**
     * Returns false, which makes onBackPressed skip super, as soon as one tracked layer is open
     * and has been hidden; the return leaves the whole function because forEach is inlined. A pair
     * whose lookup throws is passed over.
     */
    private fun dismissMessageOnBack(): Boolean {
        pendingMessages.forEach { viewId ->
            try {
                val cnst = findViewById<BaseMessageLayer>(viewId.first)
                if (cnst != null && cnst.opened) {
                    cnst.hide()
                    return false
                }
            } catch (e: Exception) {
            }
        }
        return true
    }

    private fun showMessage(messageLazy: Lazy<BaseMessageLayer>, content: Int, messageId: Int,
                            action: (BaseMessageLayer) -> Unit) {
        removePendingHidden()

        var parent: ViewGroup? = null
        try {
            getMainContainer()?.let {
                parent = it.findSuitableParent()
            }
        } catch (e: Exception) {
            Logger.logMessage("NOT SUITABLE VIEW")
        }
        // With no suitable parent the request is dropped before anything is created.
        val found = parent ?: return
        val params = found.findLayoutParams()

        // The lazy constructor runs only here, so a repeated message id reuses the existing layer
        // and builds no new view.
        if (!hasMessageWithId(messageId)) {
            messageLazy.value.apply {
                layoutParams = params
                id = generateUniqueId(getMainContainer() ?: found)
                tag = id
                setCustomContent(content)
                pendingMessages.add(id to messageId)
                found.addView(this)
            }
        }

        val message = findMessageLayer(messageId) ?: return

        moveToTop(message)
        message.post { runOnMessage(message, action) }
    }

    private fun runOnMessage(message: BaseMessageLayer, action: (BaseMessageLayer) -> Unit) {
        message.show { action.invoke(message) }
    }

    private fun hasMessageWithId(unique: Int) = (pendingMessages.firstOrNull { it.second == unique }) != null
    /**
     * Returns the view of the first pair with this message id, or null if there is no such pair or
     * its view is missing or not a BaseMessageLayer.
     */
    private fun findMessageLayer(unique: Int): BaseMessageLayer? {
        for (elem in pendingMessages) {
            (findViewById<ViewGroup>(elem.first) as? BaseMessageLayer).let {
                if (elem.second == unique) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Keeps adding freshly generated ids to the candidate until no view in the activity already
     * uses it.
     */
    private fun generateUniqueId(view: View): Int {
        var id = View.generateViewId()
        while (findViewById<View?>(id) != null) {
            id += View.generateViewId()
        }
        return id
    }

    fun moveToTop(view: View) {
        val parent = view.parent as ViewGroup
        val index = parent.indexOfChild(view)
        val count = parent.childCount
        // A view already last is left alone; otherwise, e.g. index 1 of 3 children, it is removed
        // and re-added at index 2, the end, so it draws above its siblings.
        if (index + 1 < count) {
            parent.removeViewAt(index)
            parent.addView(view, count - 1)
        }
    }

    override fun onBackPressed() {
        ActivityHelper.handleBackPressed(this)
        if (dismissMessageOnBack()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingMessages.clear()
    }

    fun showFloatingMessage(content: Int, messageId: Int, action: ((BaseMessageLayer) -> Unit)?) {
        showMessage(lazy { FloatingMessage(this) }, content, messageId, { fm -> action?.invoke(fm) })
    }

    fun showCustomMessage(content: Int, messageId: Int, action: ((BaseMessageLayer) -> Unit)?) {
        showMessage(lazy { CustomMessageLayer(this) }, content, messageId, { fm -> action?.invoke(fm) })
    }

    fun getMainContainer(): View? = findViewById(R.id.activity_main_container)

    fun withMessage(messageId: Int, action: ((BaseMessageLayer) -> Unit)?): BaseMessageLayer? {
        return findMessageLayer(messageId).apply {
            // With no layer found the action is skipped and null is returned; otherwise the action
            // runs on the layer, which is then returned.
            action?.invoke(this ?: return this)
        }
    }

    fun View.removeFromParent(invalidate: Boolean = true): Boolean {
        val parent = this.parent
        if (parent is ViewGroup) {
            if (invalidate) {
                parent.removeView(this)
            } else {
                parent.removeViewInLayout(this)
            }
            return true
        }
        return false
    }

    protected fun removePendingHidden() {
        val hidden = pendingMessages.filter {
            findViewById<BaseMessageLayer>(it.first).let { cnst ->
                if (!cnst.opened) {
                    cnst.removeFromParent()
                    return@filter true
                }
            }
            false
        }
        // Pairs are removed only after filtering so the set is not changed while it is iterated.
        hidden.forEach { pendingMessages.remove(it) }
    }
}
