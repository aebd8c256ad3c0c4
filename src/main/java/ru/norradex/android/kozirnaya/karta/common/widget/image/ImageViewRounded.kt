/*
 * Clips the image view to a rounded rectangle whose corner radius is fixed once, at construction,
 * from the view's attributes. onSizeChanged rebuilds the clip path to the new width and height,
 * and onDraw applies it before the parent draws, so only the drawing is clipped.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import ru.norradex.android.kozirnaya.karta.R

/**
 * Картинка, обрезанная по прямоугольнику со скруглёнными углами.
 *
 * Радиус скругления — 4dp, умноженные на целое значение первого атрибута из
 * [R.styleable.ImageViewRounded] (по умолчанию 1).
 */
class ImageViewRounded @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RXImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    val radius: Int

    init {
        setWillNotDraw(false)
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.ImageViewRounded)
        // Density times 4 is cut to whole pixels before it is multiplied by the attribute: at
        // density 2.625 with attribute 2 this gives 10 × 2 = 20, not 21.
        radius = (context.resources.displayMetrics.density * 4).toInt() * array.getInteger(0, 1)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The old rectangle is dropped first so the path holds only the outline for the current
        // size.
        clipPath.reset()
        clipPath.addRoundRect(
            RectF(
                0f,
                0f,
                width.toFloat(),
                height.toFloat()
            ),
            radius.toFloat(),
            radius.toFloat(),
            Path.Direction.CW
        )
        clipPath.close()
    }
}
