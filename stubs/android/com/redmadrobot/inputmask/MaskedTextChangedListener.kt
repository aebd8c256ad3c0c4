// A small stand-in for RedMadRobot input-mask (com.redmadrobot.inputmask), which no registry serves:
// a TextWatcher that keeps an EditText in the given mask and reports (filled, extracted, formatted).
// Mask syntax as the library's: [0] digit, [9] optional digit, [A]/[a] letter, [_]/[-] letter or
// digit (mandatory/optional) inside brackets; {…} fixed characters that go into the extracted
// value; other characters are plain ones that show only in the formatted text.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

open class MaskedTextChangedListener @JvmOverloads constructor(
    format: String,
    private val field: EditText,
    var valueListener: ValueListener? = null,
    private val autocomplete: Boolean = true
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    /** kind: 'V' value slot (char is its notation), 'F' fixed, 'P' plain */
    private class Element(val char: Char, val kind: Char) {
        val optional get() = char == '9' || char == 'a' || char == '-'

        fun accepts(c: Char) = when (char) {
            '0', '9' -> c.isDigit()
            'A', 'a' -> c.isLetter()
            else -> c.isLetterOrDigit()
        }
    }

    private class Result(val formatted: String, val extracted: String, val complete: Boolean, val caret: Int)

    private val elements: List<Element> = parse(format)
    private val mandatoryCount = elements.count { it.kind == 'V' && !it.optional }

    private var afterText = ""
    private var afterCaret = 0

    private fun parse(format: String): List<Element> {
        val list = mutableListOf<Element>()
        var mode = 'P'
        var i = 0
        while (i < format.length) {
            val c = format[i]
            when {
                c == '\\' && i + 1 < format.length -> list.add(Element(format[++i], if (mode == 'F') 'F' else 'P'))
                c == '[' -> mode = 'V'
                c == '{' -> mode = 'F'
                c == ']' || c == '}' -> mode = 'P'
                else -> list.add(Element(c, mode))
            }
            i++
        }
        return list
    }

    /** Lays the text into the mask; caret is its index in text, the result's caret the one in the output. */
    private fun apply(text: String, autocomplete: Boolean, caret: Int): Result {
        val out = StringBuilder()
        val extracted = StringBuilder()
        var filled = 0
        var i = 0
        var caretOut = if (caret <= 0) 0 else -1
        for (element in elements) {
            if (element.kind == 'V') {
                while (i < text.length && !element.accepts(text[i])) {
                    if (++i == caret && caretOut < 0) caretOut = out.length
                }
                if (i >= text.length) break
                out.append(text[i])
                extracted.append(text[i])
                if (!element.optional) filled++
                i++
            } else {
                if (i >= text.length && !autocomplete) break
                if (i < text.length && text[i] == element.char) i++
                out.append(element.char)
                if (element.kind == 'F') extracted.append(element.char)
            }
            if (caretOut < 0 && i >= caret) caretOut = out.length
        }
        return Result(out.toString(), extracted.toString(), filled == mandatoryCount,
            if (caretOut < 0 || caret >= text.length) out.length else caretOut)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val isDeletion = before > 0 && count == 0
        val result = apply(s.toString(), autocomplete && !isDeletion, if (isDeletion) start else start + count)
        afterText = result.formatted
        afterCaret = result.caret
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }

    override fun afterTextChanged(edit: Editable) {
        field.removeTextChangedListener(this)
        edit.replace(0, edit.length, afterText)
        field.setSelection(afterCaret.coerceAtMost(field.length()))
        field.addTextChangedListener(this)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (autocomplete && hasFocus) {
            field.setText(apply(field.text.toString(), true, field.length()).formatted)
            field.setSelection(field.length())
        }
    }

    companion object {
        @JvmStatic
        fun installOn(editText: EditText, format: String, valueListener: ValueListener?): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(format, editText, valueListener)
            editText.addTextChangedListener(listener)
            editText.onFocusChangeListener = listener
            return listener
        }
    }
}
