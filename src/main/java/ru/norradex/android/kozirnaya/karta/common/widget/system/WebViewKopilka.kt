/*
 * Shows an HTML string in a child WebView with id webView; setText does nothing if that child is
 * not found, and otherwise loads the text as UTF-8 HTML with no base URL or history URL.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.system

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.LinearLayout
import ru.norradex.android.kozirnaya.karta.R

class WebViewKopilka @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setText(s: String) {

        val mWebView: WebView = findViewById<WebView>(R.id.webView) ?: return

        mWebView.loadDataWithBaseURL(
            null,
            s,
            "text/html",
            "UTF-8",
            null
        )

    }
}
