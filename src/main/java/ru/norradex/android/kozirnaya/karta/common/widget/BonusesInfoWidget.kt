/*
 * A horizontal strip summarises a company's bonuses: an accumulation block, a withdraw block, and
 * coupon and receipt icons. setInfo sets the visibility of each part from its inputs and can swap
 * the accumulation text for a count. It then shows or hides the whole widget depending on whether
 * any child ended up visible.
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import app.binding.BonusesInfoBinding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children

import app.text.formatLabel
import app.ui.hideView
import app.ui.setVisible
import app.ui.showView

import ru.norradex.android.kozirnaya.karta.R

import java.util.Locale

class BonusesInfoWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout directly into this widget, so its views are this layout's children and
     * the visibility check in setInfo inspects them.
     */
    val binding = BonusesInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.START
    }

    fun setInfo(
        accumulation: String?,
        withdraw: String?,
        hasReceipts: Boolean,
        hasCoupons: Boolean,
        accumulationCount: Int = 0
    ) {

        binding.accumulationBlock.setVisible(!(accumulation.isNullOrEmpty()))
        binding.withdrawBlock.setVisible(!(withdraw.isNullOrEmpty()))
        binding.couponsIcon.setVisible(hasCoupons)
        binding.receiptsIcon.setVisible(hasReceipts)

        binding.withdrawText.text = withdraw
        binding.accumulationText.text = accumulation

        // Replaces the empty accumulation text with the count. For example, accumulation null and
        // accumulationCount 3 shows "3" under the lowercased, formatted bonuses label, and forces
        // the block visible again after it was hidden above.
        if(accumulationCount > 1 && accumulation.isNullOrEmpty()) {
            binding.accBottomLabel.text = resources.getString(R.string.bonusesCapsLabel).lowercase(Locale.ROOT).formatLabel()
            binding.accumulationText.text = accumulationCount.toString()
            binding.accumulationBlock.showView()
        } else {
            binding.accBottomLabel.setText(R.string.bonuses_acc)
        }

        // The widget is only shown while at least one of its children is visible
        var showMe = false
        // Each child is checked, and one visible child is enough to set showMe.
        children.forEach {
            if(it.visibility == VISIBLE) {
                showMe = true
                return@forEach
            }
        }

        if(showMe) {
            showView()
        } else {
            hideView()
        }

    }

}
