// A small stand-in for pin-edittext-field (com.poovam.pinedittextfield), which no registry serves:
// a plain digit EditText of four characters that tells its listener once all four are entered.
package com.poovam.pinedittextfield

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

open class PinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnTextCompleteListener {
        /** @return true to close the keyboard once the code is complete */
        fun onTextComplete(enteredText: String): Boolean
    }

    private val numberOfFields = 4

    private var onTextCompleteListener: OnTextCompleteListener? = null

    var isCursorEnabled = false
        set(value) {
            field = value
            isCursorVisible = value
        }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        isCursorVisible = false
    }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener) {
        onTextCompleteListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // numberOfFields is still 0 while the EditText constructor sets the first text
        if (numberOfFields > 0 && text != null && text.length == numberOfFields) {
            if (onTextCompleteListener?.onTextComplete(text.toString()) == true) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
