// A small stand-in for AwesomeQRCode's RenderOption, which no registry serves (see AwesomeQrRenderer).
package com.github.sumimakito.awesomeqr.option

import com.github.sumimakito.awesomeqr.option.color.Color
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class RenderOption {
    var content: String = ""
    var size: Int = 800
    var borderWidth: Int = 20
    var ecl: ErrorCorrectionLevel = ErrorCorrectionLevel.H
    var patternScale: Float = 0.4f
    var clearBorder: Boolean = true
    var color: Color = Color()
}
