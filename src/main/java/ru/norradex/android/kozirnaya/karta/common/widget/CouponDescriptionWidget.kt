/*
 * A vertical, collapsible block in which tapping the header flips open and calls refreshState.
 * When open, refreshState shows the description text and the file link, each only if its flag is
 * set; otherwise it hides both, and it switches the arrow image level between 2 and 1.
 * setDescription fills the text, sets both flags, attaches a click that passes the file string to
 * openUrl, and ends with refreshState so that open decides the final visibility. The
 * LayoutTransition with CHANGING enabled animates the size changes these switches cause.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.hideView
import app.ui.openUrl
import app.ui.showView
import ru.norradex.android.kozirnaya.karta.R

class CouponDescriptionWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attr, defStyle) {

    /**
     * Starts false, so content stays collapsed after setDescription until the header is tapped.
     */
    var open = false
    var hasText = false
    var hasFile = false

    init {
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        LayoutInflater.from(context).inflate(R.layout.block_coupon_description, this, true)
        layoutDescriptionHeader.setOnClickListener {
            toggle()
        }
    }

    private fun collapse() {
        textCouponviewDescription.hideView()
        textCouponPDF.hideView()
        imageDescriptionArrow.setImageLevel(1)
    }

    private fun expand() {
        // An empty description stays hidden even when open.
        if (hasText) textCouponviewDescription.showView()
        if (hasFile) textCouponPDF.showView()
        imageDescriptionArrow.setImageLevel(2)
    }

    private fun refreshState() {
        if (open) {
            expand()
        } else {
            collapse()
        }
    }

    fun setDescription(text: String, file: String?) {
        // true whenever a file is given, even an empty one
        this.hasFile = file?.isNotEmpty() != null
        this.hasText = text.isNotEmpty()
        textCouponviewDescription.text = text
        if (file != null) {
            // Visibility set here is overridden by refreshState below, so while collapsed the link
            // ends up hidden.
            textCouponPDF.showView()
            // Each call replaces the previous listener, so a tap opens the most recently given
            // file.
            textCouponPDF.setOnClickListener {
                file.openUrl(context)
            }
        } else {
            textCouponPDF.hideView()
        }
        refreshState()
    }

    private fun toggle() {
        open = !open
        refreshState()
    }
}

/**
 * Each accessor calls findViewById on every use.
 */
private val CouponDescriptionWidget.layoutDescriptionHeader: android.view.View get() = findViewById(R.id.layoutDescriptionHeader)
private val CouponDescriptionWidget.textCouponviewDescription: android.widget.TextView get() = findViewById(R.id.textCouponviewDescription)
private val CouponDescriptionWidget.textCouponPDF: android.widget.TextView get() = findViewById(R.id.textCouponPDF)
private val CouponDescriptionWidget.imageDescriptionArrow: android.widget.ImageView get() = findViewById(R.id.imageDescriptionArrow)
