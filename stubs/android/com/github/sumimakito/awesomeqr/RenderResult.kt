// A small stand-in for AwesomeQRCode's RenderResult, which no registry serves (see AwesomeQrRenderer).
package com.github.sumimakito.awesomeqr

import android.graphics.Bitmap

class RenderResult(val bitmap: Bitmap?)
