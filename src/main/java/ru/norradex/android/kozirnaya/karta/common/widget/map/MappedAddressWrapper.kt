/*
 * Hosts an address fragment under a draggable header inside a ConstraintLayout and moves it
 * between a collapsed state with a blurred backdrop and an expanded state. bindAddress stores the
 * host fragment and activity, collapses the panel, and puts a new AddressFragment into the
 * container. Touches on the header go through gestureDetector to onDrag, which resizes both
 * percent heights. A release past the threshold or a fast fling then calls expand.
 * touchStartedInside is shared between dispatchTouchEvent and onScroll, and collapseWithBlur
 * depends on the fields that bindAddress sets.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.map

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.stories2.AddressFragment
import host.AddressHost
import app.ui2.ScreenFragment
import app.map2.BaseMVVMFragment
import jp.wasabeef.blurry.Blurry

import ru.norradex.android.kozirnaya.karta.R
import ru.norradex.android.kozirnaya.karta.fragment.ActionViewFragment

class MappedAddressWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Set by bindAddress and read by collapseWithBlur for the view that gets blurred.
     */
    private var addressFragment: AddressHost? = null

    private var activity: Activity? = null

    /**
     * Display height in pixels, read once, used to turn drag distances in pixels into height
     * fractions.
     */
    private val screenHeight: Float by lazy {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(
            metrics
        )
        metrics.heightPixels.toFloat()
    }
    /**
     * Smallest header fraction; the container then takes the remaining 0.85.
     */
    private val minPercent = 0.15f
    private val expandThreshold = 0.35f
    var address: AddressFragment? = null
    /**
     * True only while the current gesture began on the header; onScroll ignores drags that started
     * elsewhere.
     */
    private var touchStartedInside = false
    /**
     * Animates layout changes over 250 ms. setNewHeight detaches it and expand and
     * collapseWithBlur put it back.
     */
    private val transition = LayoutTransition().apply {
        enableTransitionType(LayoutTransition.CHANGING)
        setDuration(250)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_mapped_address, this, true)
        layoutTransition = transition
        // Returning true consumes every header event, so the detector receives the whole gesture
        // stream.
        findViewById<FrameLayout>(R.id.dragHeader).setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event is what lets GestureDetector report the scroll and fling that
        // follow.
        override fun onDown(e: MotionEvent): Boolean = true
        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Positive Y velocity is a downward fling, in pixels per second.
            if (velocityY > 3000) {
                expand()
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (touchStartedInside) {
                // Moving the finger down makes distanceY negative, so the negated value grows the
                // header.
                onDrag(-distanceY)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    })

    /**
     * The header's layout params hold the current state, so no separate field tracks it.
     */
    private fun getCurrentPercent(): Float {
        val params = findViewById<FrameLayout>(R.id.dragHeader).layoutParams as ConstraintLayout.LayoutParams
        return params.matchConstraintPercentHeight
    }

    private fun expandIfPastThreshold() {
        if (getCurrentPercent() >= expandThreshold) {
            expand()
        }
    }

    // Splits the height between the drag header and the address container.
    private fun setNewHeight(percent: Float) {
        // With the transition attached, each small drag step would animate for 250 ms and lag
        // behind the finger.
        layoutTransition = null

        val drag = findViewById<FrameLayout>(R.id.dragHeader)
        val dragParams = drag.layoutParams as ConstraintLayout.LayoutParams
        dragParams.matchConstraintPercentHeight = percent
        drag.layoutParams = dragParams

        val address = findViewById<FrameLayout>(R.id.frameAddressContainer)
        val addressParams = address.layoutParams as ConstraintLayout.LayoutParams
        // The container takes the remainder, so the two always sum to 1; for example a header of
        // 0.3 gives 0.7.
        addressParams.matchConstraintPercentHeight = 1 - percent
        address.layoutParams = addressParams
    }

    fun expand() {
        bringToFront(this)
        if (layoutTransition == null) {
            layoutTransition = transition
        }
        val set = ConstraintSet()
        set.clone(this)
        set.setElevation(R.id.frameAddressContainer, 10f)
        // Pinning the header's top to the parent's bottom pushes it out of view while the
        // container rises above it.
        set.connect(R.id.dragHeader, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.constrainPercentHeight(R.id.frameAddressContainer, 1f - minPercent)
        set.setVisibility(R.id.bluredBackground, View.GONE)
        set.applyTo(this)
    }


    fun onDrag(deltaY: Float) {
        val currentPercent = getCurrentPercent()
        // With a 2000 px screen, a current value of 0.5 and a 200 px drag, this gives 0.6. A drag
        // of -800 gives 0.1, which is clamped to 0.15.
        val newPercent = currentPercent + (deltaY / screenHeight)

        val finalPercent = when {
            newPercent < minPercent -> {
                minPercent
            }
            // A drag to full height stops at 1 and expands at once, because 1 is above the 0.35
            // threshold.
            newPercent >= 1f -> {
                expandIfPastThreshold()
                1f
            }
            else -> {
                newPercent
            }
        }

        setNewHeight(finalPercent)
    }

    /**
     * Moves the view to the parent's last slot so it draws above its siblings. A view already last
     * is left alone.
     */
    fun bringToFront(view: View) {
        val parent = view.parent as ViewGroup
        val index = parent.indexOfChild(view)
        val lastIndex = parent.childCount - 1

        if (index + 1 < parent.childCount) {
            parent.removeViewAt(index)
            parent.addView(view, lastIndex)
        }
    }




    fun collapseWithBlur() {
        if (layoutTransition == null) {
            layoutTransition = transition
        }
        // Captures the host's blur source with a black tint at alpha 100 of 255 and draws the
        // result into the background image.
        Blurry.with(activity)
            .radius(20)
            .color(Color.argb(100, 0, 0, 0))
            .capture(addressFragment!!.getBlurSource())
            .into(findViewById<ImageView>(R.id.bluredBackground))
        val set = ConstraintSet()
        set.clone(this)
        // Pins the header to the top at 15 percent, with the container filling the rest at higher
        // elevation.
        set.connect(R.id.dragHeader, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.setElevation(R.id.frameAddressContainer, 20f)
        set.constrainPercentHeight(R.id.dragHeader, minPercent)
        set.constrainPercentHeight(R.id.frameAddressContainer, 1 - minPercent)
        set.setVisibility(R.id.bluredBackground, View.VISIBLE)
        set.applyTo(this)
    }


    fun bindAddress(fr: Fragment, addressId: Pair<Long, Boolean>) {
        // fr must also be a BaseMVVMFragment and a ScreenFragment, since the casts below assume
        // all three.
        addressFragment = fr as AddressHost
        activity = fr.requireActivity()
        this.collapseWithBlur()

        address = AddressFragment.newInstance(addressId)

        address?.setOnActionClick(fr::onActionClick)

        address?.setOnCouponClick(fr::onCouponClick)

        address?.setOnAddressSelected((fr as BaseMVVMFragment<*>)::openWidgetInfo)

        val childFragmentManager = (fr as ScreenFragment<*>).childFragmentManager
        // replace swaps out any address fragment already in the container instead of stacking a
        // second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.addressContainer, address!!)
            .commit()
    }

    fun openActionView(fr: Fragment, actionInfo: Pair<Long, Boolean>) {
        val fragment = ActionViewFragment()
        val params = bundleOf(
            "ACTION_ID" to actionInfo.first,
            "ACTION_SCROLL_FLAG" to actionInfo.second
        )
        fragment.arguments = params
        // Navigation carries the action id and scroll flag to the destination in the bundle.
        fr.findNavController().navigate(R.id.ActionViewFragment, params)

    }

    // Remembers whether a gesture started on the drag header; on release the panel may snap open.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // When there is no event, the coordinates fall back to 0,0.
        val y = ev?.rawY?.toInt() ?: 0
        val x = ev?.rawX?.toInt() ?: 0
        val location = IntArray(2)
        val drag = findViewById<FrameLayout>(R.id.dragHeader)
        drag.getLocationOnScreen(location)
        val frameLeft = location[0]
        val frameTop = location[1]
        val frameRight = location[0] + drag.width
        val frameBottom = location[1] + drag.height

        // The release is handled before the bounds check, so a drag that ends off the header can
        // still expand. The flag is cleared for the next gesture.
        if (ev?.action == MotionEvent.ACTION_UP) {
            if (touchStartedInside) {
                expandIfPastThreshold()
            }
            touchStartedInside = false
        }

        // The bounds are inclusive on all four edges.
        val isInside = frameLeft <= x && x <= frameRight && frameTop <= y && y <= frameBottom
        if (isInside && ev?.action == MotionEvent.ACTION_DOWN) {
            touchStartedInside = true
        }

        // The event is passed on so the children and the header listener still receive it.
        return super.dispatchTouchEvent(ev)
    }
}
