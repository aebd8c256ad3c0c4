/*
 * A text block that caps its TextView at 6 lines and shows a toggle button only when the capped
 * text is cut off. setText resets to the 6-line state with the button hidden and sets the text. It
 * then checks the last laid-out line for an ellipsis, right away if a layout exists or after 100
 * ms if not. A click on the button swaps maxLines between 6 and Int.MAX_VALUE on a later
 * message-loop turn, changing the button's label and start icon and animating the change with a
 * delayed transition on this view.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.hideView
import app.ui.showView
import androidx.transition.TransitionManager
import ru.norradex.android.kozirnaya.karta.R
import timber.log.Timber

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {

    /**
     * Holds the last text passed to setText; passing the same string again returns early without
     * resetting the expanded state.
     */
    var currentText: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_expandable_text, this, true)
        textViewCollapseButton.setOnClickListener {
            toggleExpanded()
        }
    }

    private fun updateCollapseButton() {
        if (isEllipsized()) {
            Timber.d("isEllipsize true")
            textViewCollapseButton.showView()
        } else {
            Timber.d("isEllipsize false")
            textViewCollapseButton.hideView()
        }
    }

    private fun isEllipsized(): Boolean {
        // layout is null until the TextView has been laid out, so a null layout reads as not
        // ellipsized.
        val layout = textViewExpandable.layout
        if (layout != null) {
            val lines = layout.lineCount
            if (lines > 0) {
                // Only the last line is checked, because with a line cap any cut appears there; a
                // count above 0 means characters were replaced by an ellipsis.
                val ellipsisCount = layout.getEllipsisCount(lines - 1)
                if (ellipsisCount > 0) {
                    return true
                }
            }
        }
        return false
    }

    private fun hideCollapseButton() {
        textViewCollapseButton.hideView()
        // toggleExpanded also compares against 6 to recognise the collapsed state.
        textViewExpandable.maxLines = 6
    }

    private fun toggleExpanded() {
        // post defers the switch to a later turn of the UI thread.
        post {
            TransitionManager.beginDelayedTransition(this)
            // Any value other than 6, such as Int.MAX_VALUE after expanding, counts as expanded,
            // so this branch collapses.
            if (textViewExpandable.maxLines != 6) {
                textViewCollapseButton.text = "Развернуть"
                try {
                    // Failures while setting the icon are logged and do not stop the label and
                    // maxLines change.
                    textViewCollapseButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_arrow_drop_down_small, 0, 0, 0)
                } catch (e: Exception) {
                    Timber.e(e)
                }
                textViewExpandable.maxLines = 6
            } else {
                textViewExpandable.maxLines = Int.MAX_VALUE
                textViewCollapseButton.text = "Свернуть"
                try {
                    textViewCollapseButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_keyboard_arrow_up_black_24dp, 0, 0, 0)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    fun setText(s: String) {
        if (currentText == s) return
        currentText = s
        hideCollapseButton()
        textViewExpandable.text = currentText
        // The 100 ms delay gives the view time to lay out; if there is still no layout then, the
        // button stays hidden.
        if (textViewExpandable.layout == null) {
            postDelayed({
                updateCollapseButton()
            }, 100)
        } else {
            updateCollapseButton()
        }
    }

    companion object
}

private val ExpandableTextView.textViewExpandable: android.widget.TextView get() = findViewById(R.id.textViewExpandable)
private val ExpandableTextView.textViewCollapseButton: android.widget.TextView get() = findViewById(R.id.textViewCollapseButton)
