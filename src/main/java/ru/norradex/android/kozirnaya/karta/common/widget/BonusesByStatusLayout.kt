/*
 * Fills the three BonusOfStatusWidget children textViewPercent1..3 from the first three entries of
 * a bonus list. One setter takes accumulation entries and the other takes withdraw groups. Child
 * views are found once and then kept in a map, so later updates skip the view lookup.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.companies.BonusGroups
import app.companies.CompanyBonuses
import ru.norradex.android.kozirnaya.karta.R.id as ViewIds

class BonusesByStatusLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Maps a view id to the child found for it. Ids that find no view are not stored and are
     * searched again on the next call.
     */
    private val views: MutableMap<Int, View> = mutableMapOf()

    // Looks up a child view once and remembers it for later calls
    private fun findCachedView(id: Int): View? {
        val view = views[id] ?: findViewById<View>(id)
        return if (view == null) {
            view
        } else {
            views[id] = view
            view
        }
    }


    /**
     * Needs at least three entries. A shorter or null list leaves the widgets as they were, and
     * entries after the third are ignored.
     */
    fun setAccumulationBonuses(list: List<CompanyBonuses.BonusEntry>?) {
        list ?: return
        if (list.isNullOrEmpty() || list.size <= 2) return
        val first = findCachedView(ViewIds.textViewPercent1) as BonusOfStatusWidget
        first.setBonuses(list[0])

        val second = findCachedView(ViewIds.textViewPercent2) as BonusOfStatusWidget
        second.setBonuses(list[1])

        val third = findCachedView(ViewIds.textViewPercent3) as BonusOfStatusWidget
        third.setBonuses(list[2])
    }

    /**
     * Same rule as setAccumulationBonuses: fewer than three groups changes nothing, and list[i]
     * goes to textViewPercent(i+1).
     */
    fun setWithdrawBonuses(list: List<BonusGroups.BonusGroup>?) {
        list ?: return
        if (list.isNullOrEmpty() || list.size <= 2) return
        val first = findCachedView(ViewIds.textViewPercent1) as BonusOfStatusWidget
        first.setBonuses(list[0])

        val second = findCachedView(ViewIds.textViewPercent2) as BonusOfStatusWidget
        second.setBonuses(list[1])

        val third = findCachedView(ViewIds.textViewPercent3) as BonusOfStatusWidget
        third.setBonuses(list[2])
    }

}
