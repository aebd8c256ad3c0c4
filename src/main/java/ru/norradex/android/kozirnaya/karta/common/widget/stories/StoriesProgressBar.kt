/*
 * Draws one row of equal segments separated by a fixed gap, one per story. Segments before the
 * current index are filled white, segments after it use the translucent back paint, and the
 * current one is back paint overlaid by a white part whose width follows the progress. setProgress
 * stores the count, index and unfilled fraction, recomputes the segment width from the view width
 * and redraws. onSizeChanged recomputes the width with the last count and takes the bar height
 * from the view height.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.stories

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.units.dpToPx
import ru.norradex.android.kozirnaya.karta.R

class StoriesProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {


    private var currentIndex = 0
    /**
     * Kept at 1 or more by setCount, so the segment-width division by count never divides by zero.
     */
    private var count = 1

    private var progress = 0.0f

    private val backPaint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.black_30, null)
        isAntiAlias = true
    }

    private val frontPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    private var barHeight = 1
    private val gap = 8.dpToPx()
    private var segmentWidth = 1

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun setCount(newCount: Int) {
        // Zero, negative and 1 all become 1, which draws a single bar across the full width.
        if (newCount > 1) count = newCount else count = 1
    }

    fun setProgress(
        numberOfBars: Int,
        position: Int,
        progressPercentage: Float
    ) {

        setCount(numberOfBars)
        currentIndex = position
        // stored as the part of the current bar that is not filled yet
        progress = 1 - progressPercentage

        // Example: width 300 px, count 3 and a gap of 24 px give (300 - 2 * 24) / 3 = 84 px per
        // segment; integer division drops any remainder at the right edge. Before the first layout
        // the width is 0, so onSizeChanged recomputes this value later.
        segmentWidth = (width - (count - 1) * gap) / count
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (index in 0 until count) {
            // Each segment starts after all previous segments and gaps; with 84 px segments and a
            // 24 px gap, index 2 starts at 2 * 84 + 2 * 24 = 216.
            val left = index * segmentWidth + index * gap
            val barToDraw =
                RectF(left.toFloat(), height.toFloat(), left + segmentWidth.toFloat(), 0f)
            when {
                index < currentIndex -> {
                    canvas.drawRoundRect(
                        barToDraw,
                        barHeight / 2f,
                        barHeight / 2f,
                        frontPaint
                    )
                }
                index > currentIndex -> {
                    canvas.drawRoundRect(
                        barToDraw,
                        barHeight / 2f,
                        barHeight / 2f,
                        backPaint
                    )
                }
                index == currentIndex -> {
                    canvas.drawRoundRect(
                        barToDraw,
                        barHeight / 2f,
                        barHeight / 2f,
                        backPaint
                    )
                    // Shrinks the rectangle from the right by the unfilled fraction:
                    // progressPercentage 0.25 stores 0.75, so an 84 px bar loses 63 px and the
                    // white part covers the left 21 px.
                    barToDraw.right -= barToDraw.width() * progress
                    canvas.drawRoundRect(
                        barToDraw,
                        barHeight / 2f,
                        barHeight / 2f,
                        frontPaint
                    )
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bar height is taken only from layout, so the corner radius follows the view height.
        barHeight = h
        segmentWidth = (w - (count - 1) * gap) / count
    }
}
