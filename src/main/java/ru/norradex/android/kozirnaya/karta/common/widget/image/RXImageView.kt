/*
 * Loads an ImagePath into a ShapeableImageView through rxLoadImage and tracks which source is
 * shown. currentSrc, imageLoaded and the disposables set together decide whether loadImage starts
 * a new subscription, and each failure path goes through showPlaceholder, which resets all three.
 * Detaching cancels the load but keeps currentSrc, so attaching again restarts an unfinished load
 * for the same source.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.image

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import denis.android.norradex.coreapi.cache.ImagePath
import imagecache.ImageResult
import imageloader.ImageLoaders
import rxloading.rxLoadImage

/**
 * ImageView, загружающий картинку по [ImagePath] через [rxLoadImage].
 */
open class RXImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr),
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

        // A path that is already shown, or that still has a subscription held, returns here
        // without restarting.
        if (!needsReload(path)) return

        cancelLoad()

        // showPlaceholder sets currentSrc to null, so the path has to be stored after it; in the
        // other order the source would be lost.
        showPlaceholder(placeholderRes)

        currentSrc = path

        val view = this

        val disposable = rxLoadImage(path)
            .subscribe(
                { result ->
                    try {
                        when (result) {
                            is ImageResult.Success -> {

                                // onStart runs only once a successful result arrives, just before
                                // the bitmap is set, not when the request begins.
                                onStart?.invoke()

                                view.currentSrc = path

                                view.imageLoaded = true

                                view.setImageBitmap(result.bitmap)

                                onLoaded?.invoke(view)

                            }

                            is ImageResult.Failure -> {

                                // Because currentSrc is cleared here, a later reattach does not
                                // retry a source that failed.
                                view.showPlaceholder(placeholderRes)

                                timber.log.Timber.e(result.error)

                                onError?.invoke()
                            }
                        }
                    } catch (e: Exception) {

                        view.showPlaceholder(placeholderRes)

                        timber.log.Timber.e(e)

                        onError?.invoke()
                    }
                }, { error ->

                    view.showPlaceholder(placeholderRes)

                    timber.log.Timber.e(error)

                    onError?.invoke()
                }
            )

        // Held so that cancelLoad, a detach or a newer request can dispose it, and so that
        // needsReload can see it.
        disposables.add(disposable)
    }

    open fun cancelLoad() {
        disposables.clear()
    }

    protected fun needsReload(
        src: ImagePath
    ): Boolean = when {
        currentSrc == src && imageLoaded -> false
        // A subscription still held in disposables counts as a load in progress, so asking again
        // for the same path does not start a second one.
        currentSrc == src && disposables.size() > 0 -> false
        else -> true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach has cleared disposables, imageLoaded is false and the set is empty, so
        // needsReload lets the same currentSrc load again.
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

    /**
     * Подставляет плейсхолдер и запускает загрузку через RXImageView.
     */
    open fun loadWithPlaceholder(path: ImagePath?, placeholderRes: Int) {

        // Equal paths return without touching the current image, and this includes the case where
        // both are null.
        if (currentSrc == path) return

        cancelLoad()

        imageLoaded = false

        setImageResource(placeholderRes)

        loadImage(path, {}, {}, placeholderRes)
    }

    open fun showFallback(placeholderRes: Int) {
        showPlaceholder(placeholderRes)
    }

    open fun showPlaceholder(placeholderRes: Int) {
        imageLoaded = false
        currentSrc = null
        cancelLoad()
        setImageResource(placeholderRes)
    }
}
