package formatting

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener
import mask.MaskedTextListener

/**
 * Keeps a phone field as "+7 (900) 123-45-67" and reports the 11 digits ("79001234567") to
 * [listener] after each edit.
 */
class PhoneFormatWatcher(field: EditText, listener: MaskedTextListener.ValueListener) :
    MaskedTextChangedListener(PHONE_MASK, field, object : ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            listener.onPhoneTextChanged(maskFilled, extractedValue, formattedValue)
        }
    }) {

    companion object {
        const val PHONE_MASK = "+{7} ([000]) [000]-[00]-[00]"
    }
}
