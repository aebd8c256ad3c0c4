/*
 * Draws a span's text twice with one Paint, first as an outline in strokeColor at strokeWidth,
 * then filled in the paint's own color on top, and reports width and font metrics matching the
 * plain text.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Спан, рисующий текст с обводкой заданного цвета и толщины
 */
class StrokedTextSpan(private val strokeColor: Int, private val strokeWidth: Float) : ReplacementSpan() {

    override fun draw(canvas: Canvas,
                      text: CharSequence,
                      start: Int,
                      end: Int,
                      x: Float,
                      top: Int,
                      y: Int,
                      bottom: Int,
                      paint: Paint) {
        val oldColor = paint.color
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        // The outline goes first so the fill drawn afterwards covers its inner half, leaving only
        // the part outside the glyphs visible.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
        paint.color = oldColor
        paint.style = Paint.Style.FILL
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint,
                         text: CharSequence,
                         start: Int,
                         end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        if (fm != null && paint.fontMetricsInt != null) {
            fm.bottom = paint.fontMetricsInt.bottom
            fm.top = paint.fontMetricsInt.top
            fm.ascent = paint.fontMetricsInt.ascent
            fm.descent = paint.fontMetricsInt.descent
            fm.leading = paint.fontMetricsInt.leading
        }
        // Width is the measured range truncated to Int; start 2 and end 5 measure characters 2 to
        // 4, and 41.7 pixels becomes 41.
        return paint.measureText(text.toString().substring(start until end)).toInt()
    }
}
