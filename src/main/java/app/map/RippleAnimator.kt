/*
 * Runs an endless three-second ripple on a ground overlay, growing its width from zero to radius
 * meters while fading it to fully transparent; it starts when constructed and runs until stop.
 */
package app.map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.GroundOverlay as c_2

class RippleAnimator(private val groundOverlay: c_2) {

    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private var radius = 400

    init {
        animator?.run {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            duration = 3000L
            addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                groundOverlay.setDimensions(value * radius)
                groundOverlay.setTransparency(valueAnimator.animatedFraction)
            }
            start()
        }
    }

    /**
     * The update listener reads radius on every frame, so a new value takes effect on the next
     * frame.
     */
    fun setRadius(radius: Int) {
        this.radius = radius
    }

    fun stop() {
        animator.cancel()
    }

}
