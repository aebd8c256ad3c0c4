package views

import android.widget.EditText

/**
 * Prepares input fields: a field that gains focus puts the caret after its text, so typing goes
 * on after a filled-in value or a mask's prefix. Null fields are skipped.
 */
fun setupFields(vararg fields: EditText?) {
    fields.filterNotNull().forEach { field ->
        field.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) field.setSelection(field.text?.length ?: 0)
        }
    }
}
