/*
 * Button that is enabled only while both money and requestState are true. Assigning either
 * property reapplies the state.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.button

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class ButtonBuyCoupon @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : Button(context, attrs, defStyle) {

    fun updateEnabledState() {
        // The disabled state also dims the button to 20% opacity and drops clickability. Until a
        // property is assigned, the button keeps its inflated state.
        if (money && requestState) {
            isEnabled = true
            alpha = 1f
            isClickable = true
        } else {
            isEnabled = false
            alpha = .2f
            isClickable = false
        }
    }

    var money: Boolean = true
        set(value) {
            field = value
            updateEnabledState()
        }

    var requestState: Boolean = true
        set(value) {
            field = value
            updateEnabledState()
        }
}
