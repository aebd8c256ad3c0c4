/*
 * A search header that inflates its binding into itself and toggles between a title/back layout
 * and a search layout. It applies ConstraintSets to this view under a delayed transition. Entering
 * search mode focuses the field and asks the input method to show the keyboard; leaving it runs
 * the back callback, clears the field and hides the keyboard for the activity's focused view. Text
 * changes are forwarded to onTextChange, and switchState lets callers choose the mode directly.
 * The nested SavedState parcels one boolean.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.system

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding.SimpleSearchBinding
import app.ui.addTextListener
import app.units.dpToPx
import ru.norradex.android.kozirnaya.karta.R

class HeaderSearchSimple @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    val binding = SimpleSearchBinding.inflate(LayoutInflater.from(context), this)

    private val backLayout: ConstraintSet
    private val searchLayout: ConstraintSet

    init {

        this.isSaveEnabled = true

        minimumHeight = 60.dpToPx()

        binding.searchIcon.setOnClickListener(::onSearchClick)
        binding.cancelButton.setOnClickListener(::onClearClick)

        // onTextChange is read on every change, so a callback assigned after construction still
        // receives later edits; changes made before one is set are dropped.
        binding.searchField.addTextListener {
            onTextChange?.invoke(it)
        }

        // Both sets are read from their layout resources once here and reused on every switch.
        backLayout = ConstraintSet().apply {
            clone(context, R.layout.widget_header_back)
        }

        searchLayout = ConstraintSet().apply {
            clone(context, R.layout.widget_header_search)
        }
    }

    @Suppress("Unused")
    fun setTitle(t: String) {
        binding.smallTitle.text = t
    }

    var onTextChange: ((String) -> Unit)? = null
    var backState = true
    var additionalSearch: (() -> Unit)? = null
    var additionalBack: (() -> Unit)? = null

    private fun onSearchClick(view: View) {
        applySearchState()

    }

    private fun onClearClick(view: View) {
        applyBackState()
    }

    /**
     * backState is set first, so the callbacks and listeners that run below already see the new
     * mode.
     */
    private fun applyBackState() {

        backState = true

        TransitionManager.beginDelayedTransition(this)

        backLayout.applyTo(this)

        additionalBack?.invoke()

        // The field is cleared after additionalBack, so that callback still sees the old query.
        binding.searchField.text.clear()

        var currentFocus :View? = null

        // The keyboard is hidden only when the context is an Activity itself; if the view is
        // inflated with a wrapping context, this check fails and the keyboard stays open.
        if(context is Activity) {
            currentFocus = (context as Activity).currentFocus
        }

        currentFocus?.let {
            val imm: InputMethodManager? =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }

    }

    private fun applySearchState() {

        backState = false

        TransitionManager.beginDelayedTransition(this)

        searchLayout.applyTo(this)

        additionalSearch?.invoke()

        // The field must be focusable in touch mode, or requestFocus has no effect while the
        // device is in touch mode, and the keyboard request would target an unfocused view.
        binding.searchField.isFocusableInTouchMode = true
        binding.searchField.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
        imm?.showSoftInput(binding.searchField, InputMethodManager.SHOW_IMPLICIT)

    }

    /**
     * Each branch reapplies the chosen mode even if the header is already in it, so the transition
     * and callbacks run again.
     */
    fun switchState(isBack: Boolean) {
        if (isBack) {
            backState = true
            applyBackState()
        } else {
            backState = false
            applySearchState()
        }
    }

    /**
     * Holds one flag, written as byte 1 or 0; the Parcel constructor reads it back in the same
     * order after the superclass state.
     */
    class SavedState : BaseSavedState {
        var enabled = true

        constructor(input: Parcel) : super(input) {
            // Any nonzero byte is read as true.
            enabled = input.readByte() != 0.toByte()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (enabled) 1 else 0).toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    fun isBackState(): Boolean {
        return backState
    }
}
