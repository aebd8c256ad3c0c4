package ru.norradex.android.kozirnaya.karta.common.widget.mainpage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

// Ignores all touches, so the content can only be scrolled from code.
class BlockedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false here also lets child views get touches, because the scroll view never takes
     * over a drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}
