package ru.norradex.android.kozirnaya.karta.common.widget.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.hideView
import app.ui.showView
import kotlinx.android.synthetic.main.widget_fullscreen_webivew.view.*
import ru.norradex.android.kozirnaya.karta.R

class FullscreenWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_fullscreen_webivew, this, true)

        // A new page load hides any connection error left over from an earlier attempt.
        web_view_fs.setCallbackStarted {
            textWebViewMessage.hideView()
        }

        // Any load error is shown as the same network connection hint.
        web_view_fs.setCallbackError {
            textWebViewMessage.text = "Проверьте подключение к сети Интернет"
            textWebViewMessage.showView()
        }
    }

}
