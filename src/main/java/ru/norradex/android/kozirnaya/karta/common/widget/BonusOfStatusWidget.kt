/*
 * A text view shows one status bonus as "до N%" and styles itself by whether that status is the
 * user's own. Each setBonuses overload formats the percent with PercentFormatter. It then picks
 * the active style (white bold text on the status background) or the inactive style (half-white
 * regular text with no background).
 */
package ru.norradex.android.kozirnaya.karta.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.companies.BonusGroups
import app.companies.CompanyBonuses
import app.format.PercentFormatter

import ru.norradex.android.kozirnaya.karta.R

import androidx.core.content.res.ResourcesCompat

class BonusOfStatusWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private fun applyInactiveStyle(view: TextView) {
        view.setTextColor(ResourcesCompat.getColor(view.resources, R.color.white_50, null))
        view.typeface = ResourcesCompat.getFont(view.context, R.font.roboto_r)
        // A resource id of 0 clears any background left from the active style.
        view.setBackgroundResource(0)
    }

    private fun applyActiveStyle(view: TextView) {
        view.setTextColor(Color.WHITE)
        view.setBackgroundResource(R.drawable.status_background)
        view.typeface = ResourcesCompat.getFont(view.context, R.font.roboto_b)
    }

    fun setBonuses(b: CompanyBonuses.BonusEntry) {
        this.text = "до ${PercentFormatter.format(b.getBonus())}%"

        if (b.isSameStatus()) {
            applyActiveStyle(this)
        } else {
            applyInactiveStyle(this)
        }
    }

    /**
     * The group's bonus is first capped by its limit. For example, bonus 15 with limit 10 shows
     * "до 10%", and bonus 15 with limit 0 or null shows "до 15%".
     */
    fun setBonuses(b: BonusGroups.BonusGroup) {
        var bonus = b.getBonus()
        val limit = b.getLimit()
        // A limit of zero means the bonus is not capped
        if(limit != null && limit != 0f) {
            if(bonus > limit) bonus = limit
        }
        this.text = "до ${PercentFormatter.format(bonus)}%"

        if (b.isUserStatus()) {
            applyActiveStyle(this)
        } else {
            applyInactiveStyle(this)
        }
    }
}
