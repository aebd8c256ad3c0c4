/*
 * A gift list that toggles between a hidden state and a shown grid. toggleGifts flips showed and
 * applies it. One state gives the counter text one style and hides the list; the other gives it
 * another style and shows the list in a 3-column grid bound to adapterGift. setData passes new
 * gifts to that same adapter. setShowed changes only the flag, so the views change on the next
 * toggle.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftItemModel
import app.gifts2.GiftAdapter
import app.ui.styleDistance
import app.ui.styleDropdown
import ru.norradex.android.kozirnaya.karta.R

class GiftByPartnerWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private var showed = false
    var gifts: List<GiftItemModel> = emptyList()
    var adapterGift = GiftAdapter(gifts)

    fun hideGiftsView() {
        // The lookups use safe calls, so views missing from the hierarchy are skipped.
        findViewById<TextView>(R.id.textViewGiftsCounts)?.styleDropdown()
        findViewById<RecyclerView>(R.id.recyclerViewGifts)?.visibility = View.GONE
    }

    fun showGiftsView() {
        findViewById<TextView>(R.id.textViewGiftsCounts)?.styleDistance()
        findViewById<RecyclerView>(R.id.recyclerViewGifts)?.apply {
            visibility = View.VISIBLE
            // The grid manager is created only once; later calls keep the existing one.
            if (layoutManager == null) layoutManager = GridLayoutManager(context, 3)
            adapter = adapterGift
        }
    }

    fun toggleGifts() {
        showed = !showed
        if (showed) {
            showGiftsView()
        } else {
            hideGiftsView()
        }
    }

    fun setData(g: List<GiftItemModel>) {
        gifts = g
        adapterGift.updateGifts(g)
    }

    fun setShowed(showed: Boolean) {
        this.showed = showed
    }
}
