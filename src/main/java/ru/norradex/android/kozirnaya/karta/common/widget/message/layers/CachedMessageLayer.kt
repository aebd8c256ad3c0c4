/*
 * Adds nothing of its own; it combines brightness, clearing and base layer behavior for
 * subclasses.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.message.layers

import android.content.Context
import android.util.AttributeSet

abstract class CachedMessageLayer(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : BrightnessMessageLayer(context, attrs, defStyleAttr)
