/*
 * Horizontal button made of an inflated label and counter. The label comes from an XML attribute
 * or from setText, and the counter from setCount. Both setters find their TextView through
 * findCachedView, which keeps found children in viewCache.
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

class ButtonBlankWithCounterWidget38 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr){

//region find view cache

val viewCache: MutableMap<Int, View> = mutableMapOf()

/**
 * A found view stays cached for the life of this widget. A missing id is looked up again on each
 * call. viewCache is declared above init, so it exists when init calls setText.
 */
fun ButtonBlankWithCounterWidget38.findCachedView(id: Int): View? {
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
    gravity = Gravity.CENTER
    orientation = LinearLayoutCompat.HORIZONTAL

    // Inflation must come before the attribute is applied, because setText looks up a child of
    // this layout.
    LayoutInflater.from(context).inflate(R.layout.widget_button_blank_with_counter_38, this, true)

    if (attrs != null)  {

        val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ButtonBlankWithCounterWidget38
                                              )
        // Index 0 is the first attribute of the styleable. It is read as text and is null when it
        // is absent from the XML.
        val buttonText = typedArray.getText(0)
        typedArray.recycle()
        if (buttonText != null) setText(buttonText.toString())
    }
}

/**
 * Shows the full decimal value, e.g. 1200 as "1200". The cast throws if the layout lacks the
 * counter view.
 */
fun setCount(count: Long) {
   (findCachedView(R.id.buttonWithCounterCount38) as TextView).text = count.toString()
}

fun setText(text: String) {
   (findCachedView(R.id.buttonWithCounterText38) as TextView).text = text
}
}
