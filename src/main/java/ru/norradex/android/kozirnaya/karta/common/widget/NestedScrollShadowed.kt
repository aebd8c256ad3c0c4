/*
 * A NestedScrollView that paints a shadow drawable across the top of its canvas clip bounds,
 * 5.dpToPx() tall, while needDrawShadow is true. flagOver picks the layer. When it is false, the
 * shadow is drawn before the children, so content covers it. When it is true, the shadow is drawn
 * after them and lies on top.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import ru.norradex.android.kozirnaya.karta.R
import app.units.dpToPx

class NestedScrollShadowed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var shadow: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.shadow, null)

    /**
     * The setter redraws only when the value actually changes. flagOver has no setter, so a new
     * flagOver value shows on the next draw.
     */
    var needDrawShadow: Boolean = false
    set(value) {
        if (field != value) {
            field = value
            invalidate()
        }
    }

    var flagOver = false

    override fun dispatchDraw(canvas: Canvas?) {

        // Рис. тень сверху, если надо
        if (!flagOver && needDrawShadow) {
            canvas ?: return
            // getClipBounds returns a copy, so shrinking its bottom does not change the canvas
            // clip.
            val bounds = canvas.clipBounds
            bounds.bottom = bounds.top + 5.dpToPx()

            shadow?.apply {
                setBounds(bounds)
            }?.draw(canvas)
        }

        // Здесь дочерние рисуются
        super.dispatchDraw(canvas)

        // Рис. тень сверху, если надо
        if (flagOver && needDrawShadow) {
            canvas ?: return
            val bounds = canvas.clipBounds
            bounds.bottom = bounds.top + 5.dpToPx()

            shadow?.apply {
                setBounds(bounds)
            }?.draw(canvas)
        }


    }

   }
