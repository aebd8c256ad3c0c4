/*
 * Hosts a WebView with a loading overlay and reports page progress to three optional callbacks.
 * loadUrl shows the overlay and starts the load. The nested WebClient calls callbackStarted when a
 * page starts, and when the page finishes it calls callbackFinished and hides the overlay. Handled
 * load errors go through reportError, which navigates to about:blank, and the start of that blank
 * page is what triggers callbackError. The binding must exist before init configures its WebView,
 * which its declaration order ensures.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.web

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import app.binding.WebFrameBinding
import app.ui3.LoadingImageView
import app.ui.showView

open class KKWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context.withConfiguration(), attrs, defStyleAttr) {

    protected val binding = WebFrameBinding.inflate(LayoutInflater.from(this.context), this)

    var callbackStarted: ((KKWebView) -> Unit)? = null
    var callbackFinished: ((KKWebView) -> Unit)? = null
    var callbackError: ((KKWebView) -> Unit)? = null

    /**
     * Реализация WebClient-а, которая обрабатывает начало и конец загрузки страниц;
     * определяет статус ошибочной страницы
     */
    class WebClient(
        private val webView: WebView, private val kkWebView: KKWebView
    ) : WebViewClient() {

        /**
         * Returning false lets the WebView itself load every navigation, so links open inside this
         * view.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            // A page start for about:blank is treated as the error signal, because reportError
            // navigates there. For example, an SSL error loads about:blank, and that page's start
            // invokes callbackError instead of callbackStarted.
            if (url == "about:blank") {
                kkWebView.callbackError?.invoke(kkWebView)
            } else {
                kkWebView.callbackStarted?.invoke(kkWebView)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {

            super.onPageFinished(view, url)

            kkWebView.callbackFinished?.invoke(kkWebView)
            kkWebView.hideLoadingFrame()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {

            // Below API 23 the description is empty, so neither text check matches and no branch
            // of the when applies.
            val description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                error?.description ?: "" else ""

            when {
                description.contains("ERR_CLEARTEXT_NOT_PERMITTED") -> {
                    // ignore this error
                }
                description.contains("ERR_NAME_NOT_RESOLVED") -> {
                    // ignore this error
                }
                // On API 23 and above, only a host lookup error code leads to reportError; other
                // codes are ignored.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    if (error?.errorCode == ERROR_HOST_LOOKUP) {
                        reportError(kkWebView)
                    }
                }
            }

        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView?, errorCode: Int, description: String?, failingUrl: String?
        ) {
            // This older callback passes every error it receives to reportError, with no filtering
            // by code.
            reportError(kkWebView)
        }

        override fun onReceivedHttpError(
            view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
        ) {
        }

        override fun onReceivedSslError(
            view: WebView?, handler: SslErrorHandler?, error: SslError?
        ) {
            reportError(kkWebView)
        }

        /**
         * Loads about:blank into the WebView given to the constructor and hides the overlay at
         * once, without waiting for onPageFinished.
         */
        fun reportError(view: KKWebView?) {
            webView.loadUrl("about:blank")
            kkWebView.hideLoadingFrame()
        }
    }

    init {

        /* запуск анимации спиннера в загрузочном фрейме */
        binding.loadingImage.post {
            binding.loadingImage.startAnimation(LoadingImageView.spinAnimation)
        }

        with(binding.webView) {
            this@KKWebView.setupWebView()
            isFocusable = true
            isFocusableInTouchMode = true
            this.isLongClickable = false
            this.isHapticFeedbackEnabled = false
            /* защита от длительных нажатий на WebView-у */
            this.setOnLongClickListener { true }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {

        /* инициализация и прочие настройки для webView-a */
        with(binding.webView) {
            this.settings.javaScriptEnabled = true
            this.settings.domStorageEnabled = true
            this.webViewClient = WebClient(this, this@KKWebView)
        }
    }

    fun loadUrl(url: String?) {
        if (url == null) return
        binding.loadingFrame.showView()
        binding.webView.loadUrl(url)
    }

    fun getWebView(): WebView = binding.webView

    fun hideLoadingFrame() {
        binding.loadingFrame.visibility = View.INVISIBLE
    }
}
