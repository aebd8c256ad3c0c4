/*
 * Switches an already inflated header between a back layout and a search layout. It applies
 * ConstraintSets cloned from two layout resources to the child with id top_part_of_header and
 * animates the change with a delayed transition. Click listeners on the search icon and the cancel
 * text are attached in onAttachedToWindow, so those children must exist by then; missing views are
 * skipped through the nullable lookups. backState records the current mode, and the two optional
 * callbacks let the host react after each switch.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.system

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.EditTextField

class HeaderSearchCustom @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val backLayout: ConstraintSet
    private val searchLayout: ConstraintSet

    init {
        backLayout = ConstraintSet().apply {
            clone(context, R.layout.widget_header_back)
        }

        searchLayout = ConstraintSet().apply {
            clone(context, R.layout.widget_header_search)
        }
    }

    var backState = true
    var additionalSearch: (() -> Unit)? = null
    var additionalBack: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching runs on every attach to a window, but setOnClickListener replaces the previous
        // listener, so listeners never pile up.
        bindClickListeners()
    }


    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.textViewSearch)?.setOnClickListener(::onSearchClick)

        findViewById<TextView>(R.id.textViewSearchCancel)?.setOnClickListener(::onCancelClick)
    }

    private fun onSearchClick(view: View) {
        applySearchState()
    }

    private fun onCancelClick(view: View) {
        applyBackState()
    }

    private fun applyBackState() {

        findViewById<ConstraintLayout>(R.id.top_part_of_header)?.let {

            // The delayed transition must start before applyTo so that the constraint change is
            // captured and animated rather than applied at once.
            TransitionManager.beginDelayedTransition(it)

            backLayout.applyTo(it)

            additionalBack?.invoke()

            // The query is cleared after additionalBack runs, so that callback still sees the
            // typed text.
            it.findViewById<EditTextField>(R.id.editTextSearch).text.clear()

            backState = true
        }
    }

    private fun applySearchState() {

        findViewById<ConstraintLayout>(R.id.top_part_of_header)?.let {

            TransitionManager.beginDelayedTransition(it)

            searchLayout.applyTo(it)

            additionalSearch?.invoke()

            // Set only after the header child was found; if top_part_of_header is missing, neither
            // the layout nor backState changes.
            backState = false

        }

    }

}
