// A small stand-in for decoro's FormatWatcher, which no registry serves: re-masks the text view's
// digits on every edit; erasing a fixed character or placeholder erases the digit before it.
package ru.tinkoff.decoro.watchers;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

import ru.tinkoff.decoro.MaskImpl;

/**
 * Keeps the edited text's digits, cuts them to the mask's capacity and writes their mask.format
 * back under the formatting flag; a deletion that removed no digit also drops the digit before the
 * caret, and the caret lands after the digits before it.
 */
public abstract class FormatWatcher implements TextWatcher {

    private boolean formatting;
    private String textBefore = "";
    private int removed;
    private int inserted;

    public abstract MaskImpl getMask();

    public void installOn(TextView textView) {
        textView.removeTextChangedListener(this);
        textView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!formatting) textBefore = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (formatting) return;
        removed = before;
        inserted = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        MaskImpl mask = getMask();
        int caret = Selection.getSelectionEnd(s);
        if (caret < 0 || caret > s.length()) caret = s.length();
        String digits = digitsOf(s);
        int beforeCaret = digitsOf(s.subSequence(0, caret)).length();
        if (inserted == 0 && removed > 0 && beforeCaret > 0 && digits.length() == digitsOf(textBefore).length()) {
            digits = digits.substring(0, beforeCaret - 1) + digits.substring(beforeCaret);
            beforeCaret--;
        }
        int capacity = mask.capacity();
        if (digits.length() > capacity) digits = digits.substring(0, capacity);
        String formatted = mask.format(digits);
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        Selection.setSelection(s, Math.min(mask.caretAfter(Math.min(beforeCaret, capacity)), s.length()));
    }

    private static String digitsOf(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) digits.append(text.charAt(i));
        }
        return digits.toString();
    }
}
