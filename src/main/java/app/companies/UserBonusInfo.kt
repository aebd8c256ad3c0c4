/*
 * Turns the user's company action plus the bonus groups into display text and a positivity check.
 * Both paths use the same precedence: a non-zero multiplier, then a non-zero percent addendum,
 * then a non-zero absolute addendum, else the user's group bonus. Percent results are capped by
 * the group's limit; the absolute addendum is not.
 */
package app.companies

import app.model.Company
import app.model.CompanyAction
import app.plural.formatNumber

class UserBonusInfo {
    private var userAction: CompanyAction? = null
    private var companyBonuses: BonusGroups

    constructor(
        action: CompanyAction?,
        userStatusId: Long,
        bonusesHelper: CompanyRepository,
        companiesList: List<Company>
    ) {
        userAction = action
        companyBonuses = BonusGroups(userStatusId, companiesList, bonusesHelper)
    }

    constructor(action: CompanyAction?, bonusesForCompanies: BonusGroups) {
        userAction = action
        companyBonuses = bonusesForCompanies
    }

    private fun topBonusValue(): Float {
        val group = companyBonuses.findUserGroup()
        return group?.getBonus() ?: 0f
    }

    /**
     * The Boolean is true when the text is a percent and false for the absolute addendum.
     */
    fun bonusText(): Pair<String, Boolean> {

        val group = companyBonuses.findUserGroup()
        val bonus = group?.getBonus() ?: 0f
        var limit: Float? = group?.getLimit()

        // A zero limit means the bonus is not capped
        if (limit == 0f)
            limit = null

        if ((userAction?.bonusesMultiplier
                ?: 0f) != 0.0f
        ) {
            // E.g. group bonus 5 with multiplier 3 gives 15, and a limit of 12 cuts it to 12.
            var float = bonus * userAction!!.bonusesMultiplier!!
            if (limit != null) {
                if (float > limit)
                    float = limit
            }
            var s = float.formatNumber()
            s += "%"
            return s to true
        }

        if ((userAction?.bonusesAddendumPercent ?: 0f) != 0.0f) {
            // E.g. group bonus 5 plus addendum 3 gives 8, unless the limit is lower.
            var float = bonus + userAction!!.bonusesAddendumPercent!!
            if (limit != null) {
                if (float > limit)
                    float = limit
            }
            var s = float.formatNumber()
            s += "%"
            return s to true
        }

        // The absolute addendum is shown as a bare number, without limit or percent sign.
        if ((userAction?.bonusesAddendumAbs ?: 0L) != 0L)
            return (userAction?.bonusesAddendumAbs
                ?: 0L).toString() to false

        return topBonusValue().formatNumber() + "%" to true
    }

    /**
     * Looks only at the action; a positive group bonus alone returns false.
     */
    fun hasAnyBonus() = (userAction?.bonusesMultiplier ?: 0f) != 0.0f
            || (userAction?.bonusesAddendumPercent ?: 0f) != 0.0f
            || (userAction?.bonusesAddendumAbs ?: 0L) != 0L

    fun hasPositiveCompany() = companyBonuses.getGroups().filter { it.getBonus() > 0f }.isNotEmpty()

    /**
     * Repeats bonusText's precedence and capping, so a change to one must be made in the other;
     * e.g. a multiplier of -1 on bonus 5 gives -5 and returns false.
     */
    fun isBonusPositive(): Boolean {

        val group = companyBonuses.findUserGroup()
        val bonus = group?.getBonus() ?: 0f
        var limit: Float? = group?.getLimit()

        if (limit == 0f)
            limit = null

        if ((userAction?.bonusesMultiplier
                ?: 0f) != 0.0f
        ) {
            var float = bonus * userAction!!.bonusesMultiplier!!
            if (limit != null) {
                if (float > limit)
                    float = limit
            }
            return float > 0f
        }

        if ((userAction?.bonusesAddendumPercent
                ?: 0f) != 0.0f
        ) {
            var float = bonus + userAction!!.bonusesAddendumPercent!!
            if (limit != null) {
                if (float > limit)
                    float = limit
            }
            return float > 0f
        }

        if ((userAction?.bonusesAddendumAbs
                ?: 0L) != 0L
        )
            return (userAction?.bonusesAddendumAbs ?: 0L) > 0L

        return topBonusValue() > 0f
    }
}
