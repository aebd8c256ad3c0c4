/*
 * Tests that bind three adapters to real views inside a bare FragmentActivity, inflating through a
 * context themed with AppTheme. The RecyclerView cases set the list as the content view, then
 * measure and lay it out by hand at fixed sizes, so that rows exist as children to inspect. The
 * pager case calls the adapter's instantiate and destroy methods directly, with no layout.
 */
package ru.norradex.android.kozirnaya.karta

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import app.actions.ui.DotAdapter
import app.gift.GiftItemModel
import app.gifts2.GiftAdapter
import app.intro.IntroPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptersTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * All views and inflaters below use this themed context rather than the activity itself.
     */
    private val themed = ContextThemeWrapper(activity, R.style.AppTheme)

    /** The list of dots: a single page shows none; the selected dot gets level 2, the others level 1. */
    @Test
    fun dotListBindsTheSelectedDot() {
        val adapter = DotAdapter()
        adapter.setCount(1)
        assertEquals(0, adapter.itemCount)
        adapter.setCount(3)
        // With position 1 of 3 selected, the expected levels are 1, 2, 1; a dot without a drawable
        // would read as -1 and fail.
        adapter.setSelectedPosition(1)
        val list = RecyclerView(themed).apply { layoutManager = LinearLayoutManager(themed); this.adapter = adapter }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        // A 1000 by 1000 layout has room for all three dots, so childCount is 3.
        list.layout(0, 0, 1000, 1000)
        assertEquals(3, list.childCount)
        assertEquals(listOf(1, 2, 1), (0 until 3).map { (list.getChildAt(it) as ImageView).drawable?.level ?: -1 })
    }

    /** The intro pager puts each image on its own page and takes the page back out on destroy. */
    @Test
    fun introPagerBindsItsImages() {
        val pager = ViewPager(themed)
        val adapter = IntroPagerAdapter(activity.layoutInflater.cloneInContext(themed), listOf(R.drawable.placeholder_image, R.drawable.ic_back))
        assertEquals(2, adapter.count)
        // instantiateItem adds the page to the pager, as its only child here, and returns the page
        // itself as the key object.
        val page = adapter.instantiateItem(pager, 1) as View
        assertSame(page, pager.getChildAt(0))
        assertEquals(true, adapter.isViewFromObject(page, page))
        // destroyItem removes that same page and leaves the pager empty.
        adapter.destroyItem(pager, 1, page)
        assertEquals(0, pager.childCount)
    }

    /** The gift list shows name and price, marks an affordable gift, and reports the clicked gift's id. */
    @Test
    fun giftListReportsTheClickedGift() {
        val adapter = GiftAdapter(listOf(GiftItemModel(7, "Кофе", 120, true, null), GiftItemModel(9, "Чай", 900, false, null)))
        // Subscribing before any click records both ids, in order.
        val clicks = adapter.giftClicks.test()
        val list = RecyclerView(themed).apply { layoutManager = LinearLayoutManager(themed); this.adapter = adapter }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // Child 1 holds the second model, whose id is 9.
        val second = list.getChildAt(1)
        assertEquals("Чай", second.findViewById<TextView>(R.id.giftName).text.toString())
        assertEquals("900", second.findViewById<TextView>(R.id.giftPrice).text.toString())
        second.performClick()
        // Clicking the second row and then the first must report 9 and then 7, the model ids
        // rather than the positions.
        list.getChildAt(0).performClick()
        clicks.assertValues(9L, 7L)
    }
}
