/*
 * Renders a string as a QR code bitmap off the main thread and shows it, using the awesome-qr
 * renderer with fixed black-on-white options. currentSource and loaded record what is shown, and a
 * held disposable marks a render in flight. loadQr checks these before it starts, and the success
 * and error handlers update them on the main thread. Detaching disposes the render but keeps
 * currentSource, so the next attach renders it again.
 */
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

    /**
     * Builds options for a 600-pixel code with medium error correction and no border. Automatic
     * colouring is off, so the background and light modules are plain white and the dark modules
     * are black.
     */
    private fun createRenderOption(text: String): com.github.sumimakito.awesomeqr.option.RenderOption {

        val renderOption = com.github.sumimakito.awesomeqr.option.RenderOption()

        renderOption.content = text
        renderOption.size = 600
        renderOption.borderWidth = 0
        renderOption.ecl = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M
        renderOption.patternScale = 1f
        renderOption.clearBorder = true

        val colors = com.github.sumimakito.awesomeqr.option.color.Color()

        colors.light = Color.WHITE
        colors.dark = Color.BLACK
        colors.background = Color.WHITE
        colors.auto = false

        renderOption.color = colors

        return renderOption
    }

    private fun renderQrBitmap(renderOption: com.github.sumimakito.awesomeqr.option.RenderOption): Bitmap =
        com.github.sumimakito.awesomeqr.AwesomeQrRenderer.render(renderOption).bitmap!!

    private fun handleQrRendered(
        view: RXImageViewQR,
        source: String,
        bitmap: Bitmap?
    ) {
        if (bitmap != null) {
            view.currentSource = source
            view.loaded = true
            view.setImageBitmap(bitmap)
        } else {
            view.currentSource = null
            view.loaded = false
        }
    }

    /**
     * Clearing currentSource means a reattach does not retry a string whose rendering failed,
     * while a new loadQr call with the same string is allowed to run again.
     */
    private fun handleQrError(view: RXImageViewQR, error: Throwable) {
        view.currentSource = null
        view.loaded = false
        timber.log.Timber.e(error)
    }

    fun cancelLoad() {
        disposables.clear()
    }

    /**
     * Рендерит QR-код из строки в фоне и показывает его.
     */
    fun loadQr(src: String) {

        if (currentSource == src && loaded) {
            return
        }

        // The same string is not started again while disposables.size() is positive.
        if (currentSource == src && disposables.size() > 0) {
            return
        }

        cancelLoad()

        // Set before the render starts so that the guard above can spot a repeat of this string
        // while it is still in flight.
        currentSource = src

        // The options are built on the calling thread. Only the rendering inside fromCallable runs
        // on the io scheduler, and both callbacks run on the Android main thread.
        val renderOption = createRenderOption(src)

        val view = this

        val disposable = io.reactivex.Single.fromCallable {
            renderQrBitmap(renderOption)
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap ->
                    handleQrRendered(view, src, bitmap)
                },
                { error ->
                    handleQrError(view, error)
                }
            )

        disposables.add(disposable)
    }

    /**
     * Подставляет плейсхолдер и запускает загрузку QR-кода.
     */
    fun loadQrWithPlaceholder(
        src: String,
        placeholderRes: Int
    ) {
        // For the current string this returns whether it is shown or still rendering, and it does
        // not show the placeholder again.
        if (currentSource == src) return

        loaded = false
        setImageResource(placeholderRes)
        loadQr(src)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A render cancelled by a detach leaves loaded false and disposables empty, so the same
        // string gets past both guards in loadQr.
        if (!loaded) {
            currentSource?.let { loadQr(it) }
        }
    }

    override fun onDetachedFromWindow() {
        cancelLoad()
        super.onDetachedFromWindow()
    }

}
