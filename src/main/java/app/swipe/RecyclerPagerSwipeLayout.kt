package app.swipe

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RecyclerPagerSwipeLayout(context: Context) : SwipeRefreshLayout(context) {
    /**
     * Setting either flag re-applies isEnabled at once, so the list and the pager can each block
     * refresh on their own.
     */
    var flagFromRecycler = true
        set(value) {
            field = value
            updateEnabled()
        }

    var flagFromViewpager = true
        set(value) {
            field = value
            updateEnabled()
        }

    // Pull-to-refresh works only while both the list and the pager allow it.
    fun updateEnabled() {
        this.isEnabled = flagFromRecycler && flagFromViewpager
    }
}
