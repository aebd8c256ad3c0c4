/*
 * Base for overlay layers that switch between two constraint sets and inflate a content layout
 * into a holder frame only when first needed. Subclasses supply holder and fill setIsShowing and
 * setIsHidden in setupConstraints. show marks the layer opened, makes it visible and inflates the
 * content on first use. hide clears opened, applies the hidden set and then runs onHideCallback.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.message.layers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.showView

abstract class BaseMessageLayer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var contentResourceId: Int = 0
    var parentID: Int = 0
    private val defaultFrameHeight = FrameLayout.LayoutParams.MATCH_PARENT
    abstract val holder: FrameLayout
    protected val setIsShowing = ConstraintSet()
    protected val setIsHidden = ConstraintSet()
    protected var inflated = false

    // Inflates the content layout into the holder only once
    @Synchronized
    private fun inflateContent() {
        // The flag is set even when contentResourceId is 0, so an id assigned after the first show
        // is inflated only once something resets inflated.
        if (!inflated) {
            inflated = true
            if (contentResourceId != 0) {
                LayoutInflater.from(context).inflate(contentResourceId, holder, false).apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getFrameHeight())
                    holder.addView(this)
                }
            }
        }
    }

    fun isContentResource(contentResource: Int) = contentResourceId == contentResource

    var onHideCallback: (() -> Unit)? = null

    var opened = false

    open fun hide() {
        opened = false
        setIsHidden.applyTo(this)
        onHideCallback?.invoke()
    }

    protected open fun setupConstraints() {
        // Both sets start as copies of the current child constraints, so call this after the
        // children exist.
        setIsShowing.clone(this)
        setIsHidden.clone(this)
    }

    open fun show(onShown: (() -> Unit)? = null) {
        opened = true
        if (visibility != View.VISIBLE) {
            showView()
        }
        inflateContent()
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Children receive zero system window insets, so the layer does not pad itself for the
        // system bars.
        return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, 0))
    }

    fun setCustomContent(customContentId: Int) {
        contentResourceId = customContentId
    }

    open fun getFrameHeight(): Int {
        return defaultFrameHeight
    }
}
