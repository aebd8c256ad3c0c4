/*
 * Runs an onboarding carousel of ten tip images in a ViewPager, with a row of dot indicators, and
 * then leads to the main screen. onViewCreated sets up the pager adapter, the three button
 * listeners and a page-change listener. Each page selection swaps which buttons are visible and
 * rebuilds the dots through showIndicator. Skip and close both navigate to the main screen, while
 * next moves the pager forward one page. The dots for page 0 are drawn up front because the
 * listener only fires on later selections.
 */
package ru.norradex.android.kozirnaya.karta.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.binding.TutorialBinding
import app.intro.IntroPagerAdapter
import ru.norradex.android.kozirnaya.karta.R
import app.ui2.ScreenFragment
import app.ui.hideView
import app.ui.showView

open class TutorialFragment : ScreenFragment<TutorialBinding>() {

    /**
     * The list order is the page order, and its size sets both the dot count and which position
     * counts as the last page. Adding a drawable here therefore adds a dot and moves the close
     * button to the new final page.
     */
    private val tipIds: List<Int> = listOf(
        R.drawable.tip_1,
        R.drawable.tip_2,
        R.drawable.tip_3,
        R.drawable.tip_4,
        R.drawable.tip_5,
        R.drawable.tip_6,
        R.drawable.tip_7,
        R.drawable.tip_8,
        R.drawable.tip_9,
        R.drawable.tip_10,
    )

    override fun getContentType(): String = "Туториал"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TutorialBinding = TutorialBinding.inflate(inflater, container, false)

    // one dot per tip, the current page drawn opaque
    private fun showIndicator(page: Int) {
        // The container is cleared first because the loop only appends. Without this, every page
        // change would add another full row of dots.
        binding.dotsContainer.removeAllViews()
        for (i in tipIds.indices) {
            TextView(activity).apply {
                text = Html.fromHtml("&#8226;")
                textSize = 35.0f
                setTextColor(Color.WHITE)
                // For example, on page 2 the third dot is fully opaque and the other nine are
                // drawn at 0.4.
                alpha = if (page == i) 1.0f else 0.4f
                binding.dotsContainer.addView(this)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the same tipIds list that the dots and the last-page check use, so
        // pager positions are read as indexes into it.
        binding.viewPagerIntro.adapter = IntroPagerAdapter(LayoutInflater.from(activity), tipIds)
        binding.buttonIntroSkip.setOnClickListener { onSkipClick(it) }
        binding.buttonIntroClose.setOnClickListener { onCloseClick(it) }
        binding.buttonNext.setOnClickListener { onNextClick(it) }
        showIndicator(0)
        binding.viewPagerIntro.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // With ten tips, only position 9 counts as last. It shows close in place of skip
                // and next.
                val lastItemDisplaying = position == (tipIds.size - 1)
                when (lastItemDisplaying) {
                    true -> {
                        binding.buttonIntroSkip.hideView()
                        binding.buttonNext.hideView()
                        binding.buttonIntroClose.showView()
                    }
                    else -> {
                        binding.buttonNext.showView()
                        binding.buttonIntroSkip.showView()
                        binding.buttonIntroClose.hideView()
                    }
                }
                showIndicator(position)
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) = Unit
            override fun onPageScrollStateChanged(p0: Int) = Unit
        })
    }

    private fun onSkipClick(v: View) = openMainScreen()
    private fun onCloseClick(v: View) = openMainScreen()

    private fun onNextClick(v: View) {
        // Next is hidden on the last page, so this normally runs only when a following page
        // exists.
        binding.viewPagerIntro.currentItem = binding.viewPagerIntro.currentItem + 1
    }

    private fun openMainScreen() {
        navController.navigate(R.id.action_introFragment_to_mainScreenFragment);
    }
}
