/*
 * Clipped bitmap that adds a border radius, defaulting to 10, with alpha 0.6.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Rect

class RoundedBitmap(val borderRadius: Int = 10, alpha: Float = 0.6f, clippingRect: Rect? = null, bitmap: Bitmap? = null) : ClippedBitmap(alpha, clippingRect, bitmap)
