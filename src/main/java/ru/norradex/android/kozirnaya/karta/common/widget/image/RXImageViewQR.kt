package ru.norradex.android.kozirnaya.karta.common.widget.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView, показывающий QR-код, сгенерированный из строки.
 */
open class RXImageViewQR @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var loaded = false

    private var currentSource: String? = null

    private fun createRenderOption(text: String): n1.a_2 {

        val renderOption = n1.a_2()

        renderOption.n(text)
        renderOption.q(600)
        renderOption.k(0)
        renderOption.o(w7.f_2.M)
        renderOption.p(1f)
        renderOption.l(true)

        val colors = p1.a_2()

        colors.h(Color.WHITE)
        colors.g(Color.BLACK)
        colors.f(Color.WHITE)
        colors.e(false)

        renderOption.m(colors)

        return renderOption
    }

    private fun renderQrBitmap(renderOption: n1.a_2): Bitmap =
        m1.a_2.g(renderOption).a()

    private fun handleQrRendered(
        view: RXImageViewQR,
        source: String,
        bitmap: Bitmap?
    ) {
        // A null bitmap resets the state so the same string can be rendered again.
        if (bitmap != null) {
            view.currentSource = source
            view.loaded = true
            view.setImageBitmap(bitmap)
        } else {
            view.currentSource = null
            view.loaded = false
        }
    }

    private fun handleQrError(view: RXImageViewQR, error: Throwable) {
        // Cleared so that a later loadQr with this string is not skipped as already shown.
        view.currentSource = null
        view.loaded = false
        timber.log.Timber.e(error)
    }

    fun cancelLoad() {
        disposables.g()
    }

    /**
     * Рендерит QR-код из строки в фоне и показывает его.
     */
    fun loadQr(src: String) {

        // This string's QR code is already displayed.
        if (currentSource == src && loaded) {
            return
        }

        // The same string is not started again while disposables.i() is positive.
        if (currentSource == src && disposables.i() > 0) {
            return
        }

        cancelLoad()

        // Set before rendering starts so the checks above already see this string on repeated
        // calls.
        currentSource = src

        val renderOption = createRenderOption(src)

        val view = this

        val disposable = u8.r_2.j {
            renderQrBitmap(renderOption)
        }
            .r(q9.a_2.c())
            .m(w8.a_2.a())
            .p(
                { bitmap ->
                    handleQrRendered(view, src, bitmap)
                },
                { error ->
                    handleQrError(view, error)
                }
            )

        disposables.b(disposable)
    }

    /**
     * Подставляет плейсхолдер и запускает загрузку QR-кода.
     */
    fun loadQrWithPlaceholder(
        src: String,
        placeholderRes: Int
    ) {
        // A failed render clears currentSource, so the same string passes this check again.
        if (currentSource == src) return

        loaded = false
        setImageResource(placeholderRes)
        loadQr(src)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A render cut off by detach keeps currentSource, so it restarts once the view is
        // reattached.
        if (!loaded) {
            currentSource?.let { loadQr(it) }
        }
    }

    override fun onDetachedFromWindow() {
        cancelLoad()
        super.onDetachedFromWindow()
    }

}
