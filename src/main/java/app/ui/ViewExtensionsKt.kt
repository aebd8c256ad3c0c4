/*
 * Extension helpers for Android views, text fields, schedule status binding and URL opening.
 * findLayoutParams and findSuitableParent recurse through wrapper containers into a child until
 * they reach a type they handle directly. The schedule binders set the model's text and pick the
 * on or off icon from its open flag through the icon setters. The text listeners pass each change
 * on as a String, and openUrl turns a string into an http URL and picks the activity that will
 * open it.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.Px
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.hours.HumanScheduleModel
import logging.Logger
import app.span.StrokedTextSpan
import app.swipe.RecyclerPagerSwipeLayout
import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.common.widget.image.RXImageView
import java.util.Locale

/**
 * Pads only strings shorter than three characters, so "ab" becomes " ab" while "abc" is returned
 * unchanged.
 */
fun String.leadingSpaceIfShort(): String {
    return if (length < 3) " " + this else this
}

fun ImageView.resetImage() {
    setImageResource(0)
    // Every ImageView is cleared by resource id 0; only the RXImageView subtype also gets
    // showPlaceholder(0).
    if (this is RXImageView) {
        showPlaceholder(0)
    }
}

fun TextView.applyScaleSpan(@Px sizeInPixels: Int) {
    val span = StrokedTextSpan(strokeColor = sizeInPixels, strokeWidth = context.resources.displayMetrics.density)
    // Wraps the whole current text, from index 0 to text.length, in one span and replaces the
    // view's text with the spanned copy.
    val one = SpannableString(text)
    one.setSpan(span, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = one
}

fun View.findLayoutParams(): ViewGroup.LayoutParams {
    // The wrapper layouts delegate to their first child, so they need at least one child to work.
    when (this) {
        is SwipeRefreshLayout -> with(getChildAt(0)) {
            return findLayoutParams()
        }
        is LinearLayout -> with(getChildAt(0)) {
            return findLayoutParams()
        }
        is LinearLayoutCompat -> with(getChildAt(0)) {
            return findLayoutParams()
        }
        is ConstraintLayout -> return ConstraintLayout.LayoutParams(0, 0).also {
            it.bottomToBottom = 0
            it.topToTop = 0
            it.startToStart = 0
            it.endToEnd = 0
        }
        is FrameLayout -> return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        else -> return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

fun Context.getDrawableId(name: String): Int {
    // getIdentifier looks the name up in this package's drawable resources and returns 0 when no
    // such drawable exists.
    return resources.getIdentifier(name, "drawable", this.packageName)
}

fun View.getDrawableIdFromView(name: String): Int {
    return this.context.getDrawableId(name)
}

fun View.findSuitableParent(): ViewGroup {
    when (this) {
        is SwipeRefreshLayout, is RecyclerPagerSwipeLayout -> {
            // descend into the first child that is itself a container
            for (child in (this as SwipeRefreshLayout).children) {
                if (child is ViewGroup) {
                    return child.findSuitableParent()
                }
            }
            // Reached when the swipe layout has no ViewGroup child, including when it has no
            // children at all.
            throw IllegalArgumentException("getSuitableParent: child are not ViewGroup")
        }
        is LinearLayout -> with(getChildAt(0)) {
            return findSuitableParent()
        }
        is ScrollView -> with(getChildAt(0)) {
            return findSuitableParent()
        }
        is NestedScrollView -> with(getChildAt(0)) {
            return findSuitableParent()
        }
        is LinearLayoutCompat -> with(getChildAt(0)) {
            return findSuitableParent()
        }
        is ConstraintLayout -> return this as ViewGroup
        else -> return this as ViewGroup
    }
}

fun View.hideView() {
    // Writes visibility only when it changes.
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * Puts the icon at the start edge; bindStatusRight below does the same at the end edge.
 */
fun HumanScheduleModel.bindStatusLeft(textView: TextView) {
    textView.text = text
    if (open) {
        textView.setLeftIconOn()
    } else {
        textView.setLeftIconOff()
    }
}

fun HumanScheduleModel.bindStatusRight(textView: TextView) {
    textView.text = text
    if (open) {
        textView.setRightIconOn()
    } else {
        textView.setRightIconOff()
    }
}

fun HumanScheduleModel.bindRating(textView: TextView, rating: Float?) {
    val icon = if (open) R.drawable.icon_time_work_on else R.drawable.icon_time_work_off
    textView.setRatingText(rating, text, icon)
}

/**
 * Relative drawables follow layout direction, so start is on the left in LTR and on the right in
 * RTL.
 */
fun TextView.setLeftIconOn() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_time_work_on, 0, 0, 0)
}

fun TextView.setRightIconOn() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_time_work_on, 0)
}

/**
 * crossinline is needed because the lambda is called from inside the anonymous TextWatcher, not
 * from the inline body itself.
 */
inline fun EditText.addTextListener(crossinline l: (resultingText: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(edit: Editable?) = Unit
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
            // A null query is passed on as the string "null", because toString on a null reference
            // gives that.
            l(query.toString())
        }
    })
}

inline fun EditText.addUpperCaseListener(crossinline l: (resultingText: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(edit: Editable?) {
            edit?.toString()?.also { text ->
                val uppercase = text.uppercase(Locale.getDefault())
                // setText calls this watcher again, but the second pass already sees uppercase
                // text and stops. Typing "a" therefore calls l("a") and then l("A").
                if (text != uppercase) {
                    val ucase = text.uppercase(Locale.getDefault())
                    this@addUpperCaseListener.setText(ucase)
                    // setText resets the cursor, so it is moved back to the end of the new text.
                    this@addUpperCaseListener.setSelection(this@addUpperCaseListener.length())
                }
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
            l(query.toString())
        }
    })
}

fun TextView.setLeftIconOff() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_time_work_off, 0, 0, 0)
}

fun TextView.setRightIconOff() {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_time_work_off, 0)
}

fun View.setVisible(state: Boolean) {
    // false gives GONE, so the hidden view takes no layout space.
    visibility = if (state) View.VISIBLE else View.GONE
}

fun View.showView() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun String.ensureHttpScheme(): String {
    return if (startsWith("https://") || startsWith("http://")) this else "http://$this"
}

fun String.openUrl(context: Context) {
    val url = trim()
    val finalUrl = url.ensureHttpScheme()
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
    val pm = context.packageManager
    // Preference order is any package name containing "chrome", then one containing "browser",
    // then the first match. With no match the intent stays unpinned and the system chooses.
    val matches = pm.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
    var bestMatch = matches.find { info -> info.activityInfo.packageName.contains("chrome") }
    if (bestMatch == null) {
        bestMatch = matches.find { info -> info.activityInfo.packageName.contains("browser") }
    }
    if (bestMatch == null) {
        bestMatch = matches.firstOrNull()
    }
    try {
        if (bestMatch != null) {
            browserIntent.setPackage(bestMatch.activityInfo.packageName)
        }
        context.startActivity(browserIntent)
    } catch (e: Exception) {
        Logger.e("Can't open url $finalUrl")
    }
}

fun View.scheduleAutoClose(duration: Long?, onClose: () -> Unit) {
    // A null duration posts onClose with no delay, so it runs on the view's next message-queue
    // pass instead of at once.
    postDelayed(onClose, duration ?: 0)
}
