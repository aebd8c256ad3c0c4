package utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardHelper {

    /**
     * The keyboard closes when the field's IME action (Done) is pressed or the field loses focus.
     */
    fun setup(editText: EditText) {
        editText.setOnEditorActionListener { v, _, _ ->
            hide(v)
            false
        }
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) hide(v)
        }
    }

    private fun hide(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
