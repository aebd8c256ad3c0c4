/*
 * Horizontal button with a text label and a numeric counter, both inflated from a layout into this
 * view over a background drawable. The label may come from an XML attribute at construction or
 * from setText; setCount writes the counter.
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

class ButtonWithCounterWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr){

//region find view cache

val viewCache: MutableMap<Int, View> = mutableMapOf()

/**
 * Caches each found child by id in viewCache. viewCache is declared above init, so it is ready
 * when init calls setText.
 */
fun ButtonWithCounterWidget.findCachedView(id: Int): View? {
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
    setBackgroundResource(R.drawable.background_black_rounded_28)
    gravity = Gravity.CENTER
    orientation = LinearLayoutCompat.HORIZONTAL

    // Inflation has to come before setText, because the label view exists only after it.
    LayoutInflater.from(context).inflate(R.layout.widget_button_with_counter, this, true)

    if (attrs != null)  {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithCounterWidget)
        // Reads the first styleable attribute. A missing attribute yields null and leaves the
        // layout's own label in place.
        val buttonText = typedArray.getText(0)
        typedArray.recycle()
        if (buttonText != null) setText(buttonText.toString())
    }
}

fun setCount(count: Long) {
   (findCachedView(R.id.buttonWithCounterCount) as TextView).text = count.toString()
}

fun setText(text: String) {
   (findCachedView(R.id.buttonWithCounterText) as TextView).text = text
}
}
