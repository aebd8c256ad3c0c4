/*
 * Lets callers ask a view to load its picture by an ImagePath without knowing how the view does
 * it. The companion helpers all forward to the view's own loadImage; bind and loadImage pass only
 * the path, so they get the default placeholder and no callbacks.
 */
package imageloader

import denis.android.norradex.coreapi.cache.ImagePath
import ru.norradex.android.kozirnaya.karta.R

/** A view that loads its picture by an [ImagePath], showing [placeholderRes] meanwhile. */
interface ImageLoaders {
    /**
     * Every callback is optional, and placeholderRes defaults to the logo placeholder drawable.
     */
    fun loadImage(
        path: ImagePath?,
        onStart: (() -> Unit)? = null,
        onLoaded: ((ImageLoaders) -> Unit)? = null,
        placeholderRes: Int = R.drawable.logo_placeholder,
        onError: (() -> Unit)? = null
    )

    companion object {
        fun load(
            view: ImageLoaders,
            path: ImagePath?,
            onStart: (() -> Unit)? = null,
            onLoaded: ((ImageLoaders) -> Unit)? = null,
            placeholderRes: Int = R.drawable.logo_placeholder,
            onError: (() -> Unit)? = null
        ) = view.loadImage(path, onStart, onLoaded, placeholderRes, onError)
        fun bind(view: ImageLoaders, path: ImagePath?) = view.loadImage(path)
        fun loadImage(view: ImageLoaders, path: ImagePath?) = view.loadImage(path)
        // This extension is declared inside the companion, so it can only be called where the
        // companion's members are in scope.
        fun ImageLoaders.load(path: ImagePath?) = loadImage(path)
    }
}
