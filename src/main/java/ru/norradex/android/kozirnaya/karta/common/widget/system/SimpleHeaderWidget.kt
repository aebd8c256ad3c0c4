/*
 * Shows a black horizontal header bar whose content comes from the SimpleHeaderBinding layout
 * inflated into the widget itself. The title is read once from XML attributes at construction and
 * can be replaced later through setTitle. The share button is only touched when a caller passes a
 * click action to setShareButton.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.system

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.SimpleHeaderBinding
import ru.norradex.android.kozirnaya.karta.R
import app.ui.showView

class SimpleHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val binding = SimpleHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(0xFF000000.toInt())
        orientation = HORIZONTAL

        attrs?.let {

            val a = getContext().obtainStyledAttributes(
                it, R.styleable.SimpleHeaderWidget
            )

            // Index 0 of the SimpleHeaderWidget styleable is taken as the title; when it has no
            // value the header gets an empty string.
            val headerTitle = if (a.hasValue(0))
                a.getText(0) else ""

            a.recycle()

            setTitle(headerTitle.toString())

        }

    }

    fun setShareButton(click: () -> Unit) {
        with(binding.shareButton) {

            this.showView()
            this.setOnClickListener { click() }

        }
    }

    fun setTitle(text: String) {
        binding.headerLabel.text = text
    }

}
