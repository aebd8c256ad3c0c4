/*
 * Supplies ViewPager pages that each show one drawable from gallery inside a ScrollView whose
 * touch input is swallowed, so pages only display images. instantiateItem inflates the page,
 * attaches it and returns the view itself as the key; isViewFromObject matches that key by
 * identity and destroyItem removes it from the container.
 */
package app.intro

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import androidx.viewpager.widget.PagerAdapter
import ru.norradex.android.kozirnaya.karta.R

class IntroPagerAdapter(
    private val inflater: LayoutInflater,
    private val gallery: List<Int>
) : PagerAdapter() {
    override fun getCount(): Int {
        return gallery.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val view = inflater.inflate(R.layout.item_intro, container, false) as ScrollView

        view.isEnabled = false
        view.requestDisallowInterceptTouchEvent(true)
        // Returning true from consumeTouch marks every touch on the page as handled, so the
        // ScrollView's own touch handling never runs and it does not scroll by finger.
        view.setOnTouchListener { v, motionEvent -> consumeTouch(v, motionEvent) }

        view.findViewById<ImageView>(R.id.imageIntro).setImageResource(gallery[position])

        container.addView(view)

        return view
    }

    private fun consumeTouch(view: View, motionEvent: MotionEvent): Boolean {
        return true
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
