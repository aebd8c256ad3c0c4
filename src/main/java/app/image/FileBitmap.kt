/*
 * Bitmap holder that also carries optional input and output files; alpha defaults to 0.6.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Rect
import java.io.File

class FileBitmap(val outputFile: File? = null, val inputFile: File? = null, alpha: Float = 0.6f, clippingRect: Rect? = null, bitmap: Bitmap? = null) : ClippedBitmap(alpha, clippingRect, bitmap)
