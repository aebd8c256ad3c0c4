// A small stand-in for pin-edittext-field's LinePinField, which no registry serves (see PinField).
package com.poovam.pinedittextfield

import android.content.Context
import android.util.AttributeSet

class LinePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : PinField(context, attrs, defStyleAttr)
