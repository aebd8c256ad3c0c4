/*
 * Shows a content panel that slides up from below its parent and back down, with a background that
 * is visible only while the panel is shown. Construction inflates the floating_message layout,
 * reads the content layout id from XML attributes, sets up an animated layout transition and
 * builds the shown and hidden constraint sets. After that, show and hide swap between those two
 * sets while the transition animates the change. Tapping the dismiss area calls hide.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.message

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.norradex.android.kozirnaya.karta.R.styleable as StyleableAttrIds
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.message.layers.BaseMessageLayer

class FloatingMessage @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseMessageLayer(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.floating_message, this, true)
        attrs
                ?.let { context.obtainStyledAttributes(it, StyleableAttrIds.FloatingMessage) }
                ?.apply {
                    // Index 0 of the FloatingMessage styleable, or 0 when it is unset, which
                    // leaves the base class with no content to inflate.
                    contentResourceId = getResourceId(0, 0)
                    recycle()
                }
        val mLayoutTransition = LayoutTransition()
        mLayoutTransition
                .apply {
                    // Only CHANGING is enabled, so swapping constraint sets animates the bounds
                    // changes; show later uses 300 ms and hide uses 750 ms.
                    enableTransitionType(LayoutTransition.CHANGING)
                    setInterpolator(LayoutTransition.CHANGING, AccelerateInterpolator())
                    setDuration(300)
                }
        layoutTransition = mLayoutTransition
        findViewById<View>(ViewIds.dismissArea).setOnClickListener { hide() }
        // Runs after the layout is inflated because the base step clones the current child
        // constraints. parentID still holds its initial value here, so changing it later does not
        // rebuild these sets.
        setupConstraints()
    }

    override val holder: FrameLayout
        get() = findViewById(ViewIds.floatingContent)

    override fun hide() {
        layoutTransition.apply {
            setDuration(750)
        }
        super.hide()
    }

    override fun setupConstraints() {
        super.setupConstraints()
        setIsShowing.apply {
            connect(R.id.floatingContentWrapper, ConstraintSet.TOP, parentID, ConstraintSet.TOP)
            connect(R.id.floatingContentWrapper, ConstraintSet.START, parentID, ConstraintSet.START)
            connect(R.id.floatingContentWrapper, ConstraintSet.END, parentID, ConstraintSet.END)
            setVisibility(R.id.floatingBackground, View.VISIBLE)
        }
        // While hidden the content sits just below the parent's bottom edge
        setIsHidden.apply {
            connect(R.id.floatingContentWrapper, ConstraintSet.TOP, parentID, ConstraintSet.BOTTOM)
            connect(R.id.floatingContentWrapper, ConstraintSet.START, parentID, ConstraintSet.START)
            connect(R.id.floatingContentWrapper, ConstraintSet.END, parentID, ConstraintSet.END)
            setVisibility(R.id.floatingBackground, View.GONE)
        }
    }

    override fun show(onShown: (() -> Unit)?) {
        // Resets the duration that hide raised to 750 ms.
        layoutTransition.setDuration(300)
        super.show(onShown)
        onShown?.invoke()
        setIsShowing.applyTo(this)
    }

    /**
     * Inflated content gets wrap-content height in the holder instead of the base class's
     * match-parent.
     */
    override fun getFrameHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
}
