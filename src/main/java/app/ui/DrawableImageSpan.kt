/*
 * Draws a drawable resource inline in text, keeping the line height taken from the paint's font
 * and centring the image against the font's ascent-to-descent band. Both draw and getSize fetch
 * the drawable through resolveDrawable, which holds it in a weak reference, so it is built again
 * only after it has been collected.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import java.lang.ref.WeakReference

class DrawableImageSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes) {
    private var cachedDrawable: WeakReference<Drawable>? = null

    private fun resolveDrawable(): Drawable? {
        var drawable = cachedDrawable?.get()

        if (drawable == null) {
            drawable = getDrawable()
            cachedDrawable = WeakReference(drawable)
        }

        return drawable
    }

    override fun draw(canvas: Canvas,
                      text: CharSequence,
                      start: Int,
                      end: Int,
                      x: Float,
                      top: Int,
                      y: Int,
                      bottom: Int,
                      paint: Paint) {
        val drawable = resolveDrawable()
        canvas.save()
        val drawableBottom = drawable!!.intrinsicHeight
        val fm = paint.fontMetricsInt
        val fontAscent = fm.ascent
        val fontDescent = fm.descent
        // Ascent is negative, so the bracket is the image height minus the font height; for
        // example, bottom 100, bounds.bottom 20, height 20, ascent -28 and descent 8 give 100 - 20
        // - 8 = 72 as the image's top.
        val transY = bottom - drawable.bounds.bottom + (drawableBottom - fontDescent + fontAscent) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint,
                         text: CharSequence,
                         start: Int,
                         end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        val drawable = resolveDrawable()
        val rect = drawable!!.bounds

        // Copying the paint's metrics stops the image from growing the line's height; the returned
        // width is bounds.right.
        if (fm != null) {
            val pFontMetrics = paint.fontMetricsInt
            fm.ascent = pFontMetrics.ascent
            fm.descent = pFontMetrics.descent
            fm.top = pFontMetrics.top
            fm.bottom = pFontMetrics.bottom
        }
        return rect.right
    }
}
