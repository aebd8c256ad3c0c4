package textutil

import android.util.TypedValue
import android.widget.TextView

/**
 * Sets the text and, when the view is laid out, shrinks the text size step by step (down to half)
 * until the text fits into the view's width times its maximum number of lines.
 */
fun TextView.setAdaptiveText(text: String) {
    this.text = text
    val width = width - paddingLeft - paddingRight
    if (width <= 0) return
    val lines = maxLines.coerceIn(1, 3)
    val minimum = textSize / 2
    while (paint.measureText(text) > width * lines && textSize > minimum) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1)
    }
}
