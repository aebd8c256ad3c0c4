/*
 * Clipped bitmap with no extra fields; alpha defaults to 0.6.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Rect

class SimpleBitmap(alpha: Float = 0.6f, clippingRect: Rect? = null, bitmap: Bitmap? = null) : ClippedBitmap(alpha, clippingRect, bitmap)
