/*
 * Tracks a favourite flag on an ImageView by storing the shown drawable id in its tag, so
 * isFavorite and toggleFavorite read the state from the view itself.
 */
package app.ui

import android.widget.ImageView
import ru.norradex.android.kozirnaya.karta.R

fun isFavorite(view: ImageView) = getFavoriteResId(view) == R.drawable.icon_favorite_on

fun setFavoriteOn(view: ImageView) {
    view.setImageResource(R.drawable.icon_favorite_on)
    setFavoriteTag(view, R.drawable.icon_favorite_on)
}

fun setFavoriteOff(view: ImageView) {
    view.setImageResource(R.drawable.icon_favorite)
    setFavoriteTag(view, R.drawable.icon_favorite)
}

fun setFavorite(view: ImageView, favorite: Boolean) = when {
    favorite -> setFavoriteOn(view)
    else -> setFavoriteOff(view)
}

fun toggleFavorite(view: ImageView) = setFavorite(view, !isFavorite(view))

/**
 * A tag that is unset or not an Int reads as 0, which counts as not favourite.
 */
fun getFavoriteResId(view: ImageView) = view.tag as? Int ?: 0

fun setFavoriteTag(view: ImageView, resId: Int) {
    view.tag = resId
}
