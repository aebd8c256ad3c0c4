/*
 * Shows message layers over the fragment's content: each layer is a FloatingMessage added to a
 * parent found by findSuitableParent and tracked in activeLayers as a pair of its generated view
 * id and the layout resource it shows. Every show function goes through addLayerView, which
 * creates a layer only when none shows that resource yet, then brings the layer to the front and
 * shows it. Back presses hide open layers one at a time, and the tracking set is cleared when the
 * view is destroyed.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import app.ui.findLayoutParams
import app.ui.findSuitableParent
import logging.Logger
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.message.FloatingMessage
import ru.norradex.android.kozirnaya.karta.common.widget.message.layers.BaseMessageLayer

abstract class FloatingFragment<T : ViewBinding> : BaseFragment<T>() {
    
    open fun shouldRetainLayers(): Boolean = false
    
    /**
     * Pairs of (layer view id, layout resource), kept in insertion order.
     */
    private val activeLayers = mutableSetOf<Pair<Int, Int>>()
    private var layerLimit = 1

    private fun generateUniqueId(root: View): Int {
        var id = View.generateViewId()
        while (view?.findViewById<View>(id) != null) {
            id += View.generateViewId()
        }
        return id
    }

    private fun Lazy<BaseMessageLayer>.addLayerView(
        layerId: Int,
        onLayerShown: (BaseMessageLayer) -> Unit
    ) {
        // If no parent can be found, nothing is added and onLayerShown is never called.
        val view = try {
            view?.findSuitableParent() as ViewGroup?
        } catch (e: Exception) {
            Logger.logError("NOT SUITABLE VIEW")
            null
        } ?: return

        val params = view.findLayoutParams()
        
        if (!isContentShown(layerId)) {
            // Reading value constructs the FloatingMessage, so a layer is only created when the
            // resource is not already shown.
            with(value) {
                layoutParams = params
                id = generateUniqueId(this@FloatingFragment.view ?: view)
                tag = id
                setCustomContent(layerId)
                
                // Store layer info for tracking
                activeLayers.add(id to layerId)
                view.addView(this)
            }
        }

        findLayerForContent(layerId)?.let { layer ->
            bringToFront(layer)
            // show is posted so it runs after addView returns, on a later pass of the main-thread
            // queue.
            layer.post {
                layer.show { onLayerShown(layer) }
            }
        }
    }

    fun bringToFront(view: View) {
        val parent = view.parent as ViewGroup
        val currentIndex = parent.indexOfChild(view)
        val lastIndex = parent.childCount - 1
        
        // Example: with three children and the view at index 0, it is removed and re-added at
        // index 2, the end; a view already at index 2 stays where it is.
        if (currentIndex + 1 < parent.childCount) {
            parent.removeViewAt(currentIndex)
            parent.addView(view, lastIndex)
        }
    }

    private fun findLayerForContent(content: Int): BaseMessageLayer? {
        return activeLayers.firstNotNullOfOrNull {
            (view?.findViewById<ViewGroup>(it.first) as? BaseMessageLayer)?.takeIf { layer -> layer.isContentResource(content) }
        }
    }

    private fun isContentShown(content: Int): Boolean {
        return activeLayers.any { view?.findViewById<BaseMessageLayer>(it.first)?.isContentResource(content) == true }
    }

    fun showLayoutMessage(
        @LayoutRes content: Int,
        onLayerShown: ((BaseMessageLayer) -> Unit)?
    ) {
        lazy { FloatingMessage(requireContext()) }.addLayerView(content) { onLayerShown?.invoke(it) }
    }

    fun showFloatingContent(
        anchorLayer: Int,
        onLayerShown: ((FloatingMessage) -> Unit)?
    ) {
        lazy { FloatingMessage(requireContext()) }.addLayerView(anchorLayer) { layer ->
            onLayerShown?.invoke(layer as FloatingMessage)
        }
    }

    fun createSimpleFloating(
        message: String,
        title: String,
        onLayerShown: ((BaseMessageLayer) -> Unit)? = null
    ) {
        val layerId = R.layout.floating_text_title_message
        // The texts and close handler are set in the callback, so a reused layer for this layout
        // gets the new title and message.
        lazy { FloatingMessage(requireContext()) }.addLayerView(layerId) { layer ->
            layer.findViewById<TextView>(ViewIds.titleText).text = title
            layer.findViewById<TextView>(ViewIds.messageText).text = message
            layer.findViewById<Button>(ViewIds.closeButton).setOnClickListener {
                layer.hide()
            }
            onLayerShown?.invoke(layer)
        }
    }
    open fun onLayerDismissed() {}

    /**
     * Hides only the first open layer in insertion order and returns false; returns true when no
     * tracked layer is open.
     */
    open fun handleBackPressed(): Boolean {
        activeLayers.forEach { (id, _) ->
            val layer = view?.findViewById<BaseMessageLayer>(id)
            if (layer != null && layer.opened) {
                layer.hide()
                return false
            }
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        activeLayers.clear()
    }

    override fun onDestroyView() {
        // Cleared before the views go, since the stored ids point into this view hierarchy.
        activeLayers.clear()
        super.onDestroyView()
    }
}
