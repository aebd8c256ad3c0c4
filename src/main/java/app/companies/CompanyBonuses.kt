/*
 * Lists one BonusEntry per user status for a single company, taking the first bonus record of each
 * status, capping its percent by the company's income maximum and sorting entries by status
 * minBonus ascending. Entries read the outer user status and status list during their init, so
 * both are set before bonuses is built; findSelectedBonus returns the entry for the user's own
 * status, or null.
 */
package app.companies

import app.model.Company
import app.model.UserStatus

class CompanyBonuses(
    userStatus: UserStatus,
    company: Company,
    bonusesHelper: CompanyRepository
) {
    private val userStatus: UserStatus
    private val bonusesHelper: CompanyRepository
    private val statuses: List<UserStatus>
    private val bonuses: List<BonusEntry>

    fun getBonuses(): List<BonusEntry> = bonuses

    fun getUserStatus(): UserStatus = userStatus

    fun getStatuses() = statuses

    fun hasPositiveBonus() = bonuses.any { it.getBonus() > 0f }

    init {

        this.userStatus = userStatus
        this.bonusesHelper = bonusesHelper
        this.statuses = bonusesHelper.getCompanies()

        // One entry per user status, ordered by the status' minimal bonus
        bonuses = bonusesHelper.getBonuses(company.id)
            .groupBy { it.userStatus }.values
            .map { it.first() }
            .map { BonusEntry(it, company) }
            .sortedWith { o, o1 ->
                compareValues(
                    o.getStatus().minBonus,
                    o1.getStatus().minBonus
                )
            }
    }

    inner class BonusEntry(companyBonuses: app.model.CompanyBonuses, company: Company) {
        private val bonus: Float
        private val sameAsUser: Boolean
        private val status: UserStatus
        private val limit: Float?

        fun getBonus() = bonus

        fun getStatus() = status

        fun isSameStatus() = sameAsUser

        /**
         * With maximum 10, a percent of 12 gives 10 and 8 stays 8; a null or zero maximum keeps
         * the raw percent, and a null result becomes 0.
         */
        init {

            // The company's income maximum caps the bonus when it is set
            bonus = (company.bonusesIncomeMaxPercent != null && company.bonusesIncomeMaxPercent != 0f && company.bonusesIncomeMaxPercent!! <= (companyBonuses.bonusesPercent
                ?: 0f)).let { if (it) company.bonusesIncomeMaxPercent else companyBonuses.bonusesPercent }
                ?: 0f

            sameAsUser = getUserStatus().id == companyBonuses.userStatus

            // Throws if the status list holds no status with this record's id.
            status = getStatuses().first { it.id == companyBonuses.userStatus }

            limit = company.bonusesIncomeMaxPercent
        }
    }

    fun findSelectedBonus(): BonusEntry? {
        bonuses.forEach {
            if (it.isSameStatus())
                return it
        }
        return null
    }
}
