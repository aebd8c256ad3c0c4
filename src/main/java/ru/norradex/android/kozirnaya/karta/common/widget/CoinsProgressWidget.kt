/*
 * A custom view draws a rounded progress track with a filled part, slanted stripes over the fill,
 * a marker at the fill's end and a count label centred under the marker. setProgressCounts stores
 * the fraction and the label text and asks for a redraw. onSizeChanged stores the horizontal
 * bounds, taken from padding, that onDraw uses. Every position in onDraw comes from these fields
 * plus fixed sizes in dp and sp converted to pixels.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import app.units.dpToPx
import app.units.spToPx

import ru.norradex.android.kozirnaya.karta.R

import androidx.core.content.res.ResourcesCompat

class CoinsProgressWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The fraction of the track that is filled, where 1 reaches rightBound. Until
     * setProgressCounts is called, the view draws 0.4 with the label "231".
     */
    var progress = 0.4f

    private val barHeight = 6.dpToPx()
    private var barTop = 5.dpToPx()
    private val markerSize = 16.dpToPx()
    private var label = "231"
    private var tickSize = 6.dpToPx()
    private val tickStrokeWidth = 1.dpToPx()

    val customTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_b)

    private val backgroundPaint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.coins_progress_background, null)
        isAntiAlias = true
    }

    private val progressPaint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.cool_grey, null)
        isAntiAlias = true
    }

    private val fullWidthPaint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.coins_progress_full_width_background, null)
        isAntiAlias = true
    }

    private val textSize = spToPx(10f)
    private val textPaint: Paint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.black, null)
        isAntiAlias = true
        textSize = this@CoinsProgressWidget.textSize
        typeface = customTypeface
    }

    /**
     * Both stay 0 until the first onSizeChanged, so nothing before layout gives a width.
     */
    private var startPadding: Int = 0
    private var rightBound: Int = 0

    private val tickPath = Path()

    /**
     * For example, max 10 and count 4 gives progress 0.4 and the label "4".
     */
    fun setProgressCounts(max: Int, count: Int) {
        progress = count.toFloat() / max
        label = count.toString()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Maps progress onto the padded width. For example, paddingStart 16, width 216 and
        // paddingEnd 0 give rightBound 216, and progress 0.5 puts the end of the fill at 16 + 200
        // * 0.5 = 116.
        val progressOfSize = (rightBound - startPadding) * progress + startPadding
        val background = RectF(
            startPadding.toFloat(),
            barTop.toFloat() + barHeight,
            rightBound.toFloat(),
            barTop.toFloat()
        )
        val progressBar = RectF(
            startPadding.toFloat(),
            barTop.toFloat() + barHeight,
            progressOfSize,
            barTop.toFloat()
        )
        // The full-width track is drawn first and the fill on top of it, both with end radii of
        // half the bar height, which rounds the ends.
        canvas.drawRoundRect(background, barHeight / 2f, barHeight / 2f, fullWidthPaint)
        canvas.drawRoundRect(progressBar, barHeight / 2f, barHeight / 2f, progressPaint)
        // Slanted stripes over the filled part of the bar
        for (i in tickSize + startPadding..progressOfSize.toInt() step tickSize * 2) {
            val left = i.toFloat()
            // Each stripe is a parallelogram tickSize wide. Its bottom edge runs from left to
            // left+tickSize-stroke and its top edge from left+stroke to left+tickSize, so it leans
            // to the right.
            tickPath.apply {
                reset()
                moveTo(left, barTop.toFloat() + barHeight)
                lineTo(left + tickSize - tickStrokeWidth, barTop.toFloat() + barHeight)
                lineTo(left + tickSize, barTop.toFloat())
                lineTo(left + tickStrokeWidth, barTop.toFloat())
                lineTo(left, barTop.toFloat() + barHeight)
            }
            canvas.drawPath(tickPath, backgroundPaint)
        }
        val drawable = resources.getDrawable(R.drawable.coins_progress_marker)
        // Centres the marker horizontally on the fill's end and runs it from the top of the view
        // down to markerSize.
        drawable.bounds = Rect(
            (progressOfSize - markerSize / 2f).toInt(),
            0,
            (progressOfSize + markerSize / 2f).toInt(),
            markerSize
        )
        drawable.draw(canvas)
        textPaint.textSize = textSize

        val textBound = Rect()
        textPaint.getTextBounds(label, 0, label.length, textBound)
        val labelWidth = textBound.width()
        val labelHeight = textBound.height()

        // Centres the label under the marker, with its baseline at markerSize plus the text height
        // plus four stroke widths.
        canvas.drawText(
            label,
            progressOfSize - labelWidth / 2f,
            (markerSize.toFloat() + labelHeight + tickStrokeWidth * 4),
            textPaint
        )
    }

    /**
     * Recomputes the bar bounds from the new width and the current padding, so that onDraw tracks
     * resizes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        startPadding = paddingStart
        rightBound = w - paddingEnd
    }

}
