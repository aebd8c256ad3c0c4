/*
 * Row that shows a phone number from an inflated layout and opens the dialer for it on tap once a
 * number is set. Child lookups go through a per-view cache.
 */
package ru.norradex.android.kozirnaya.karta.common.widget.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.norradex.android.kozirnaya.karta.R

class PhoneLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){

    private fun dialPhone(number:String?, v: PhoneLayout, typedView: View) {
        // ACTION_DIAL opens the dial screen with the number filled in; it does not place the call.
        context?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

//region find view cache

val viewCache: MutableMap<Int, View> = mutableMapOf()

/**
 * Returns the child with this id and stores each found view in viewCache, so later calls skip
 * findViewById. A missing id is not cached and is searched again.
 */
fun PhoneLayout.findCachedView(id: Int): View? {
    val view = (
        viewCache[id]
        ?:
        findViewById<View?>(id)
    )
    if (view != null) {
        viewCache[id] = view
    }
    return view
}

//endregion

    init {
        // Attaches the layout's children to this view, so findCachedView can find phoneNumber.
        LayoutInflater.from(context).inflate(R.layout.block_phone_number_call, this, true)
    }

    /**
     * A null number clears the text and removes the dial listener. The cast throws if the layout
     * has no phoneNumber view.
     */
    fun setPhone(s: String?) {
        (findCachedView(R.id.phoneNumber) as TextView).text = s
        if (s != null) {
            setOnClickListener {
                dialPhone(s, this, it)
            }
        } else {
            setOnClickListener(null)
        }
    }
}
