/*
 * A message layer whose content holder fills the parent. Visibility is switched through the
 * superclass's showing and hidden constraint sets, so showing applies the set at once instead of
 * animating a slide.
 */
package messages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ru.norradex.android.kozirnaya.karta.common.widget.message.layers.CachedMessageLayer

/**
 * Message layer whose content covers the whole parent and appears in place, without sliding.
 */
class CustomMessageLayer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CachedMessageLayer(context, attrs, defStyleAttr) {

    /**
     * The holder gets a generated id because constraint sets address views only by id.
     */
    override val holder: FrameLayout = FrameLayout(context).apply { id = View.generateViewId() }

    init {
        // MATCH_CONSTRAINT on both axes, pinned to all four parent edges, makes the holder cover
        // the whole layer.
        addView(holder, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT).apply {
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
        })
        // This is called here, after addView, because the constraint sets need the holder's id to
        // already be registered.
        setupConstraints()
    }

    override fun setupConstraints() {
        super.setupConstraints()
        setIsShowing.setVisibility(holder.id, View.VISIBLE)
        setIsHidden.setVisibility(holder.id, View.GONE)
    }

    /**
     * onShown is called before the showing set is applied, so the callback runs just before the
     * holder becomes visible.
     */
    override fun show(onShown: (() -> Unit)?) {
        super.show(onShown)
        onShown?.invoke()
        setIsShowing.applyTo(this)
    }
}
