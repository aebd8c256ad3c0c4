/*
 * Adapts a lambda to TabLayout's selection listener, calling it with each non-null selected tab
 * and ignoring unselect and reselect events.
 */
package app.ui

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(t: (TabLayout.Tab) -> Unit) : TabLayout.OnTabSelectedListener {
    private val callback = t

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    // Only this callback hands the tab on
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            callback(tab)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
