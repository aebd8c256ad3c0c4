/*
 * Adds a JavaScript bridge named mobileInterface to the inherited web view so that page scripts
 * can call gotoPage. The passed string is parsed as HTML and its plain text is logged. That text
 * is then handed to listener, but only once listener has been assigned; otherwise the call is
 * dropped.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.web

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import logging.Logger
import ru.norradex.android.kozirnaya.karta.R

class KKWebViewAdvanced @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KKWebView(context, attrs, defStyleAttr) {

    companion object {}

    lateinit var listener: (url: String) -> Unit

    init {
        findViewById<WebView>(R.id.web).addJavascriptInterface(

            JavascriptBridge(), "mobileInterface"
        )

    }

    private inner class JavascriptBridge {
        @JavascriptInterface
        fun gotoPage(fromWeb: String) {

            val value = Html.fromHtml(fromWeb).toString()

            Logger.log(value)

            if (this@KKWebViewAdvanced::listener.isInitialized) {
                listener.invoke(value)
            }
        }
    }
}
