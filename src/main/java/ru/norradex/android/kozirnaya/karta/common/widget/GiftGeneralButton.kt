/*
 * A labelled image button whose text and image come from its GiftGeneralButton XML attributes,
 * which are read once at construction into a view binding inflated into this layout.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GiftGeneralBinding
import ru.norradex.android.kozirnaya.karta.R

class GiftGeneralButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding = GiftGeneralBinding.inflate(LayoutInflater.from(context), this)

    init {
        if(attrs != null) {
            val r = context.obtainStyledAttributes(attrs, R.styleable.GiftGeneralButton)
            // Indices 1 and 0 are positions in the R.styleable.GiftGeneralButton array; a missing
            // image attribute gives resource id 0.
            val text = r.getText(1)
            val image = r.getResourceId(0, 0)
            r.recycle()

            binding.label.text = text
            binding.customImage.setImageResource(image)
        }
    }

}
