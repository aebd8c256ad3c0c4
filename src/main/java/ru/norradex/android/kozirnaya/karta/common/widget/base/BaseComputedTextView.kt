/*
 * Text view that precomputes its text layout on a background thread and passes the resulting
 * future to AppCompatTextView, which waits for it at the next measure. Each new call cancels the
 * computation still pending from the previous one.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.base

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import java.util.concurrent.Future

open class BaseComputedTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var pendingTextFuture: Future<PrecomputedTextCompat>? = null

    fun setTextFuture(spannable: Spannable) {
        // Metrics are read now, so typeface, size and other text settings must already be final;
        // the precomputed text has to match the view's settings.
        val textParams = TextViewCompat.getTextMetricsParams(this)

        pendingTextFuture?.cancel(true)
        pendingTextFuture = PrecomputedTextCompat.getTextFuture(spannable, textParams, null)
                ?.also {
                    // This resolves to the inherited setTextFuture(Future) overload, not to this
                    // method.
                    setTextFuture(it)
                }
    }

    fun setTextFuture(text: String) {
        val textParams = TextViewCompat.getTextMetricsParams(this)

        pendingTextFuture?.cancel(true)
        pendingTextFuture = PrecomputedTextCompat.getTextFuture(text, textParams, null)
                ?.also {
                    setTextFuture(it)
                }
    }
}
