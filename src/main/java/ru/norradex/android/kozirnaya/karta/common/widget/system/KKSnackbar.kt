/*
 * A dark horizontal bar implementing SnackbarView that slides up from its own height to
 * translationY 0 and slides back down before being set to GONE. showMessage, showError and
 * showLoading each set the text, show the bar and pick an icon; the loading icon spins with a
 * rotation shared by every instance. snackbarIsShown makes show and dismiss act only on a change
 * of state, while hideWithDelay clears the flag at once and hides the bar after the given delay.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.system

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.norradex.android.kozirnaya.karta.R
import snackbar.SnackbarView

class KKSnackbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SnackbarView {
    /**
     * The flag changes when a slide starts, not when it ends, so a show right after dismiss is
     * accepted while the hide animation is still running.
     */
    override var snackbarIsShown = false
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_custom_snackbar, this, true)

        this.apply {

            // Density comes from the system resources rather than this view's context; 16 dp at
            // density 2.0 gives 32 px of side padding.
            val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
            val density = displayMetrics.density


            orientation = HORIZONTAL
            layoutParams =
                LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                    // Inside also, the padding and minimum height go to this view itself; only
                    // gravity is set on the new layout params.
                    setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
                    minimumHeight = (36 * density).toInt()
                    it.gravity = Gravity.CENTER_VERTICAL
                }

            setBackgroundColor(Color.parseColor("#333333"))

            minimumHeight = (36 * density).toInt()

        }
    }
    companion object {

        /**
         * One animation object in the companion is shared by every snackbar. It turns 0 to 360
         * degrees every 500 ms without end, pivoting at half the parent's width and height.
         */
        private val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_PARENT,
            0.5f,
            Animation.RELATIVE_TO_PARENT,
            0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            duration = 500
        }
    }
    private fun hideAfterDelay(it: View) {
        it.visibility = View.GONE
    }
    private fun hideAfterDismiss(it: View) {
        it.visibility = View.GONE
    }
    private fun setupImage(drawable: Int) {
        with(this.findViewById<ImageView>(R.id.snackbarIcon)) {
            // Clearing first stops a running loading spin before the icon changes; the tag keeps
            // the drawable id that is shown.
            clearAnimation()
            tag = drawable
            setImageResource(drawable)
        }
    }
    override fun showError(text: String) {
        this.apply {
            // The text is set before show, so the bar slides in with the new message; the icon is
            // switched just after the slide starts.
            setText(text)
            show()
            showErrorIcon()
        }
    }
    override fun showMessage(text: String) {
        this.apply {
            setText(text)
            show()
            showDoneIcon()
        }
    }
    override fun dismiss() {
        if(snackbarIsShown) {
            snackbarIsShown = false
            // Moving down by its own height takes the bar out of view; it becomes GONE only when
            // the animation ends.
            this.animate().translationY(height.toFloat())
                .withEndAction { hideAfterDismiss(this) }
                .start()
        }
    }
    fun hideWithDelay(delayMillis: Long) {
        snackbarIsShown = false
        // This runs without checking snackbarIsShown, so it also animates a bar that is already
        // hidden.
        this.animate().setStartDelay(delayMillis).translationY(height.toFloat())
            .withEndAction { hideAfterDelay(this) }
            .start()
    }
    fun showErrorIcon() {
        setupImage(R.drawable.icon_notification_error_small)
    }
    fun showLoadingIcon() {
        setupImage(R.drawable.icon_notification_loading_small)
        // The spin must start after setupImage, because setupImage clears any animation on the
        // icon.
        findViewById<ImageView>(R.id.snackbarIcon).startAnimation(rotateAnimation)
    }
    fun showDoneIcon() {
        setupImage(R.drawable.icon_notification_done_small)
    }
    fun showLoading(text: String) {
        setText(text)
        show()
        showLoadingIcon()
    }
    fun setText(string: String) {
        findViewById<TextView>(R.id.snackbarText)?.text = string
    }
    fun show() {
        if(!snackbarIsShown) {
            setVisibility(View.VISIBLE)
            snackbarIsShown = true
            // Starting one full height below its place makes the bar slide up; before the first
            // layout the height is 0, so the bar appears without sliding.
            setTranslationY(height.toFloat())
            animate().translationY(0f).start()
        }
    }
}
