/*
 * Optionally raises the screen to full brightness while a layer is shown, and puts back the
 * earlier brightness on hide or when the view leaves its window. The saved value is kept in
 * savedBrightness between raise and restore. Nothing happens until enableBrightness is called.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.message.layers

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Window
import logging.Logger
import java.lang.ref.WeakReference

abstract class BrightnessMessageLayer(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : ClearingMessageLayer(context, attrs, defStyleAttr) {

    private var brightnessEnabled = false
    private var savedBrightness: Float? = null
    /**
     * Held weakly so the layer does not keep the window alive; it is filled from the Activity
     * context on the first raise.
     */
    protected var window: WeakReference<Window>? = null

    fun enableBrightness() {
        brightnessEnabled = true
    }

    private fun restoreBrightness() {
        if (brightnessEnabled) {
            savedBrightness?.let {
                try {
                    val attributes = window?.get()?.attributes
                    attributes?.screenBrightness = it
                    window?.get()?.attributes = attributes
                    savedBrightness = null
                } catch (e: Exception) {
                    Logger.logError(e)
                }
            }
        }
    }

    // Remembers the current screen brightness and sets it to full
    private fun raiseBrightness() {
        if (brightnessEnabled) {
            try {
                if (window?.get() == null) {
                    // A context that is not an Activity throws here, and the catch below only logs
                    // it, leaving brightness unchanged.
                    window = WeakReference((context as Activity).window)
                }

                val attributes = window?.get()?.attributes
                // Saved only once, so a second show while raised does not store 1f as the value to
                // restore.
                if (savedBrightness == null) savedBrightness = attributes?.screenBrightness
                attributes?.screenBrightness = 1f
                // Reassigning the attributes pushes the changed copy to the window.
                window?.get()?.attributes = attributes
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    override fun hide() {
        super.hide()
        restoreBrightness()
    }

    override fun show(onShown: (() -> Unit)?) {
        super.show(onShown)
        raiseBrightness()
    }

    override fun onDetachedFromWindow() {
        // Same steps as restoreBrightness, so brightness is put back even when the layer is
        // detached while still shown.
        if (brightnessEnabled) {
            savedBrightness?.let {
                try {
                    val attributes = window?.get()?.attributes
                    attributes?.screenBrightness = it
                    window?.get()?.attributes = attributes
                    savedBrightness = null
                } catch (e: Exception) {
                    Logger.logError(e)
                }
            }
        }
        super.onDetachedFromWindow()
    }
}
