/*
 * A card view that inflates widget_register into itself in its constructor and adds no behaviour
 * of its own. All its content comes from that layout.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ru.norradex.android.kozirnaya.karta.R

class RegisterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_register, this, true)
    }
}
