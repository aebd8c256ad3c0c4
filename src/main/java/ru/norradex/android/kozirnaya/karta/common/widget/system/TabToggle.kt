/*
 * Wraps a TabLayout found by id after inflation and uses it as a two-way toggle: selecting the tab
 * at position 0 runs leftClick, and any other position runs rightClick. The selected tab's label
 * is drawn at full opacity and the others at 0.7. It reaches those labels by walking the
 * TabLayout's internal child views, so it depends on that view structure.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.system

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import ru.norradex.android.kozirnaya.karta.R

class TabToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var tabLayout: TabLayout

    var leftClick: (() -> Unit)? = null
    var rightClick: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        tabLayout = findViewById(R.id.tabToggle)
        // Only the tab at index 1 is dimmed here, so the layout is expected to start with tab 0
        // selected; child 1 of each tab view is taken as its text label.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        val tab = (tabStrip.getChildAt(1) as LinearLayout).getChildAt(1) as TextView
        tab.setTextColor(Color.WHITE)
        tab.alpha = 0.7F

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {

                val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                val tabText =
                    (tabStrip.getChildAt(tab!!.position) as LinearLayout).getChildAt(1) as TextView
                tabText.alpha = 1F

                if (tab.position == 0) { leftClick?.invoke() } else { rightClick?.invoke() }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                val tabStrip = tabLayout.getChildAt(0) as ViewGroup
                val tabText =
                    (tabStrip.getChildAt(tab!!.position) as LinearLayout).getChildAt(1) as TextView
                tabText.alpha = 0.7F

            }

        })

    }

}
