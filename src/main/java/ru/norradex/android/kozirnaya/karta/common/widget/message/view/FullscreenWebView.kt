/*
 * Inflates a layout into this ConstraintLayout and ties the embedded KKWebViewAdvanced's start and
 * error callbacks to a message TextView. An error sets a fixed Russian hint asking the user to
 * check the Internet connection and shows it, and the next load start hides it again. The two
 * private extension properties look the children up by id on each access, so they are usable only
 * after the inflate in init.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.hideView
import app.ui.showView
import ru.norradex.android.kozirnaya.karta.R

class FullscreenWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_fullscreen_webivew, this, true)

        web_view_fs.callbackStarted = {
            textWebViewMessage.hideView()
        }

        web_view_fs.callbackError = {
            textWebViewMessage.text = "Проверьте подключение к сети Интернет"
            textWebViewMessage.showView()
        }
    }

}

private val FullscreenWebView.web_view_fs: ru.norradex.android.kozirnaya.karta.common.widget.web.KKWebViewAdvanced get() = findViewById(R.id.web_view_fs)
private val FullscreenWebView.textWebViewMessage: android.widget.TextView get() = findViewById(R.id.textWebViewMessage)
