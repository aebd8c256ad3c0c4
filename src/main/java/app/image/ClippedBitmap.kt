/*
 * Holds a bitmap with its alpha and an optional clip rectangle, which toRectF converts to float
 * bounds.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF

abstract class ClippedBitmap(val alpha: Float, val clippingRect: Rect?, var bitmap: Bitmap?) {
    fun toRectF(): RectF? = clippingRect?.let { rect ->
        RectF(rect)
    }
}
