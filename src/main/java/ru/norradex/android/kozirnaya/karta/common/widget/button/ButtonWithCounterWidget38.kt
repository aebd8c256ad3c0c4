/*
 * Label-and-counter button like the other counter buttons, but setCount also toggles the counter's
 * visibility through the setVisible extension. The counter's text is written even for zero or
 * negative counts. Children are looked up once and kept in viewCache.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.norradex.android.kozirnaya.karta.R
import app.ui.setVisible

class ButtonWithCounterWidget38 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr){

//region find view cache

val viewCache: MutableMap<Int, View> = mutableMapOf()

/**
 * Only non-null results are stored, so a repeated lookup of a missing id still calls findViewById.
 */
fun ButtonWithCounterWidget38.findCachedView(id: Int): View? {
    val view = (
        viewCache[id]
        ?:
        findViewById<View?>(id)
    )
    if (view != null) {
        viewCache[id] = view
    }
    return view
}

//endregion

init {
    setBackgroundResource(R.drawable.background_black_rounded_19)
    gravity = Gravity.CENTER
    orientation = LinearLayoutCompat.HORIZONTAL

    LayoutInflater.from(context).inflate(R.layout.widget_button_with_counter_38, this, true)

    if (attrs != null)  {

        // Attributes are read after inflation because setText needs the inflated label view.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithCounterWidget38)
        val buttonText = typedArray.getText(0)
        typedArray.recycle()
        if (buttonText != null) setText(buttonText.toString())
    }

}

// the counter is shown only while it is positive
fun setCount(count: Int) {
    (findCachedView(R.id.buttonWithCounterCount38) as TextView).setVisible(count > 0)
    (findCachedView(R.id.buttonWithCounterCount38) as TextView).text = count.toString()
}

/**
 * The cast throws if the inflated layout has no buttonWithCounterText38 view.
 */
fun setText(text: String) {
    (findCachedView(R.id.buttonWithCounterText38) as TextView).text = text
}
}
