/*
 * Builds spannable labels for TextViews: a badge image after a string, and a prefix of a star
 * icon, the rating and a bullet placed before text. Each image is inserted by laying a
 * DrawableImageSpan over a space character, so span indices are counted on the assembled string.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import ru.norradex.android.kozirnaya.karta.R

fun String.prependNewBadge(context: Context): CharSequence = prependNewBadge(
        context,
        R.drawable.new_dot)

fun String.prependNewBadgeSmall(context: Context): CharSequence = prependNewBadge(
        context,
        R.drawable.new_dot_small_white)

fun TextView.setRatingText(rating: Float?, text: String) {
        if (rating == null || rating == 0F) {
                this.text = text
        } else {
                // Under the default locale, %1.1f may produce a comma, so it is swapped for a dot;
                // rating 4.5 gives "  4.5 • text", where index 0 becomes the star.
                val localizedRating = String.format("%1.1f", rating)
                val ratingAndText = "  " + localizedRating.replace(',', '.') + " \u2022 " + text
                val spannable = SpannableString(ratingAndText)
                spannable.setSpan(
                        DrawableImageSpan(context, R.drawable.icon_rating_small_on),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val colorText = ResourcesCompat.getColor(resources, R.color.badge_and_partners, context.theme)
                // Indices 0..5 cover the star, the space and a three-character rating such as 4.5.
                spannable.setSpan(
                        ForegroundColorSpan(colorText),
                        0,
                        5,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                this.text = spannable
        }
}

fun TextView.setRatingText(rating: Float?, text: String, dotId: Int) {
        val dotSpan = DrawableImageSpan(context, dotId)

        if (rating == null || rating == 0F) {
        // Without a rating, the leading space is replaced by the dot image.
        val spannable = SpannableString(" $text")
        spannable.setSpan(dotSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        this.text = spannable
        } else {
                val localizedRating = String.format("%1.1f", rating)
                val ratingPrefix =  "  " + localizedRating.replace(',', '.') + " \u2022 "
                // For rating 4.5 the prefix "  4.5 • " is 8 long, so the two added spaces sit at
                // indices 8 and 9, and the dot span below covers index 8.
                val ratingAndText = ratingPrefix + "  " + text
                val spannable = SpannableString(ratingAndText)
                spannable.setSpan(DrawableImageSpan(
                        context,
                        R.drawable.icon_rating_small_on),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                        dotSpan,
                        ratingPrefix.length,
                        ratingPrefix.length + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                val textColor = ResourcesCompat.getColor(resources, R.color.cool_grey, context.theme)
                // Indices 5..7 are the space and the bullet after the rating, shown grey.
                spannable.setSpan(
                        ForegroundColorSpan(textColor),
                        5,
                        7,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val yellowColor = ResourcesCompat.getColor(resources, R.color.badge_and_partners, context.theme)
                spannable.setSpan(
                        ForegroundColorSpan(yellowColor),
                        0,
                        5,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                this.text = spannable
        }
}

private fun String.prependNewBadge(context: Context, dotId: Int): CharSequence {
    val spannableString = SpannableString("$this  ") // add two white space for span
    val span = DrawableImageSpan(context, dotId)
    // For "Abc" the string is "Abc  " and the span covers index 4, the second space, so the first
    // space separates the text from the badge.
    val spanStart = this.length + 1
    val spanEnd = this.length + 2
    spannableString.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}
