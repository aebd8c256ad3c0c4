/*
 * Spins the view while it shows the small loading notification icon and stops spinning for any
 * other image. setImageResource stores the id, then starts or clears the spin both before and
 * after the super call.
 */
package app.ui3

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import ru.norradex.android.kozirnaya.karta.R

/**
 * ImageView with spin animation
 *
 */
class LoadingImageView protected constructor() : ImageView(null) {
    /**
     * Holds the last id passed to setImageResource.
     */
    var res: Int = 0

    override fun setImageResource(resId: Int) {
        res = resId

        if (res == R.drawable.icon_notification_loading_small) this@LoadingImageView.startAnimation(spinAnimation)
        else this@LoadingImageView.clearAnimation()

        super.setImageResource(resId)

        if (res == R.drawable.icon_notification_loading_small) this@LoadingImageView.startAnimation(spinAnimation)
        else this@LoadingImageView.clearAnimation()
    }

    companion object {
        /**
         * One shared instance for every view turns a full circle about the view's centre, at 0.5
         * of its width and height, every 500 ms at constant speed, forever.
         */
        val spinAnimation = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF,
            .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            duration = 500
        }
    }
}
