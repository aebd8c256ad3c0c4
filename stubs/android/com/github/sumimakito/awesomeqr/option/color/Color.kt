// A small stand-in for AwesomeQRCode's colour palette, which no registry serves (see AwesomeQrRenderer).
package com.github.sumimakito.awesomeqr.option.color

class Color {
    var light: Int = 0xFFFFFFFF.toInt()
    var dark: Int = 0xFF000000.toInt()
    var background: Int = 0xFFFFFFFF.toInt()
    var auto: Boolean = false
}
