// A small stand-in for AwesomeQRCode (com.github.sumimakito.awesomeqr), which no registry serves:
// zxing core's QRCodeWriter encodes the content and each module is painted into a bitmap with the
// option's size, border, pattern scale and colours.
package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.github.sumimakito.awesomeqr.option.RenderOption
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Encodes the content with zxing's QRCodeWriter at zero margin, fills the background (inside the
 * border when clearBorder is set) and paints each module shrunk by patternScale; size 800, border
 * 20 and 25 modules give 30.4-pixel modules.
 */
class AwesomeQrRenderer {
    companion object {
        @JvmStatic
        fun render(renderOptions: RenderOption): RenderResult {
            val hints = mapOf(
                EncodeHintType.ERROR_CORRECTION to renderOptions.ecl,
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.MARGIN to 0
            )
            val matrix = QRCodeWriter().encode(renderOptions.content, BarcodeFormat.QR_CODE, 0, 0, hints)
            val size = renderOptions.size
            val border = renderOptions.borderWidth.toFloat()
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = renderOptions.color.background
            if (renderOptions.clearBorder) {
                canvas.drawRect(border, border, size - border, size - border, paint)
            } else {
                canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
            }
            val module = (size - 2 * border) / matrix.width
            val inset = module * (1 - renderOptions.patternScale) / 2
            for (y in 0 until matrix.height) {
                for (x in 0 until matrix.width) {
                    paint.color = if (matrix[x, y]) renderOptions.color.dark else renderOptions.color.light
                    // whole-pixel edges, so that neighbouring modules leave no seam between them
                    canvas.drawRect(
                        Math.round(border + x * module + inset).toFloat(), Math.round(border + y * module + inset).toFloat(),
                        Math.round(border + (x + 1) * module - inset).toFloat(), Math.round(border + (y + 1) * module - inset).toFloat(),
                        paint
                    )
                }
            }
            return RenderResult(bitmap)
        }
    }
}
