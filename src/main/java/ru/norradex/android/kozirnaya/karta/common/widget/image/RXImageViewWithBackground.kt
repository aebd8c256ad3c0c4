/*
 * Loads an ImagePath into a plain AppCompatImageView through rxLoadImage, with the same source
 * tracking as RXImageView. currentSrc, imageLoaded and the disposables set decide whether
 * loadImage subscribes again. Failures, and exceptions thrown in the success branch, go through
 * showPlaceholder, which resets all three. Detaching cancels a running load but keeps currentSrc,
 * so the next attach restarts it.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import denis.android.norradex.coreapi.cache.ImagePath
import imagecache.ImageResult
import imageloader.ImageLoaders
import rxloading.rxLoadImage

/**
 * ImageView, загружающий картинку по [ImagePath] через [rxLoadImage].
 */
open class RXImageViewWithBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr),
    ImageLoaders {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var imageLoaded = false

    open var currentSrc: ImagePath? = null

    /**
    * Загружает картинку по [path]; пока она грузится, показывается [placeholderRes].
    */
    override fun loadImage(
        path: ImagePath?,
        onStart: (() -> Unit)?,
        onLoaded: ((ImageLoaders) -> Unit)?,
        placeholderRes: Int,
        onError: (() -> Unit)?
    ) {

        if (path == null) {
            showPlaceholder(placeholderRes)
            return
        }

        // A path that is already shown, or that still has a subscription held, returns without
        // restarting.
        if (!needsReload(path)) return

        cancelLoad()

        // showPlaceholder clears currentSrc, so the path is stored only after it.
        showPlaceholder(placeholderRes)

        currentSrc = path

        val background = this

        val disposable = rxLoadImage(path)
            .subscribe(
                { result ->
                    try {
                        when (result) {
                            is ImageResult.Success -> {

                                // onStart fires once the result arrives, before the bitmap is set
                                // and before onLoaded receives this view.
                                onStart?.invoke()

                                background.currentSrc = path

                                background.imageLoaded = true

                                background.setImageBitmap(result.bitmap)

                                onLoaded?.invoke(background)
                            }

                            is ImageResult.Failure -> {

                                // Because currentSrc is reset here, reattaching does not retry
                                // this path.
                                background.showPlaceholder(placeholderRes)

                                timber.log.Timber.e(result.error)
                            }
                        }
                    } catch (error: Exception) {
                        background.showPlaceholder(placeholderRes)

                        timber.log.Timber.e(error)
                    }
                },
                { error ->

                    background.showPlaceholder(placeholderRes)

                    timber.log.Timber.e(error)
                }
            )

        // Held so that cancelLoad can dispose it and needsReload can treat it as running.
        disposables.add(disposable)
    }

    open fun cancelLoad() {
        disposables.clear()
    }

    protected fun needsReload( src: ImagePath): Boolean = when {
        currentSrc == src && imageLoaded -> false
        // A subscription still in disposables stops the same path from starting twice.
        currentSrc == src && disposables.size() > 0 -> false
        else -> true
    }

    /**
     * Подставляет плейсхолдер и запускает загрузку через RXImageViewWithBackground.
     */
    open fun loadWithPlaceholder(path: ImagePath?, placeholderRes: Int) {

        // Equal paths return without changing the image, and this includes the case where both are
        // null.
        if (currentSrc == path) return

        cancelLoad()

        imageLoaded = false

        setImageResource(placeholderRes)

        loadImage(path, {}, {}, placeholderRes)
    }

    open fun showPlaceholder(placeholderRes: Int) {
        imageLoaded = false
        currentSrc = null
        cancelLoad()
        setImageResource(placeholderRes)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A load cancelled by a detach leaves imageLoaded false and disposables empty, so
        // needsReload passes for the same currentSrc.
        if (!imageLoaded) {
            currentSrc?.let { src ->
                loadImage(src)
            }
        }
    }

    override fun onDetachedFromWindow() {
        cancelLoad()
        super.onDetachedFromWindow()
    }

}
