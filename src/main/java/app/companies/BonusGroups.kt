/*
 * Buckets the repository's (bonus record, limit) pairs by user status into BonusGroups sorted by
 * the status' minBonus ascending, each holding its highest percent cut to the bucket's limit. The
 * groups read the repository via getBonusesHelper during their init, and findUserGroup returns the
 * one matching the caller's status id.
 */
package app.companies

import app.model.Company
import app.model.UserStatus

class BonusGroups(
    userStatusId: Long,
    companies: List<Company>,
    bonusesHelper: CompanyRepository
) {
    private val groups: List<BonusGroup>
    private val bonusesHelper: CompanyRepository

    fun getBonusesHelper() = bonusesHelper

    fun getGroups(): List<BonusGroup> = groups

    fun hasPositiveGroup() = groups.any { it.getBonus() > 0f }

    init {

        // Must come before groups is built, because each BonusGroup init calls getBonusesHelper
        // and would otherwise read an unset field.
        this.bonusesHelper = bonusesHelper

        groups = bonusesHelper.groupBonusesByCompany(companies)
            .asSequence()
            .groupBy { it.first.userStatus }
            .values
            .map { BonusGroup(userStatusId, it) }
            .sortedWith { o, o1 ->
                compareValues(
                    o.getStatus().minBonus,
                    o1.getStatus().minBonus
                )
            }
            .toMutableList()
    }

    fun findUserGroup(): BonusGroup? {
        groups.forEach {
            if (it.isUserStatus())
                return it
        }
        return null
    }

    inner class BonusGroup(userStatusId: Long, companyBonuses: List<Pair<app.model.CompanyBonuses, Float?>>) {
        private var bonus: Float
        private val statusId: Long?
        private val isUserStatus: Boolean
        private val status: UserStatus
        private val limit: Float?

        fun getLimit() = limit

        fun getBonus() = bonus

        fun getStatus() = status

        fun isUserStatus() = isUserStatus

        init {

            // Highest bonus percent within the group
            bonus = companyBonuses
                .sortedWith { o, o1 ->
                    compareValues(
                        o1.first.bonusesPercent,
                        o.first.bonusesPercent
                    )
                }
                .firstOrNull()
                ?.first
                ?.bonusesPercent ?: 0f

            // All pairs in a group share this status id, since the outer grouping keys on it; it
            // must be non-null and known to the repository, or the !! below throws.
            statusId = companyBonuses.firstOrNull()?.first?.userStatus
            isUserStatus = statusId != null && userStatusId == statusId
            status = getBonusesHelper().getUserStatus(statusId!!)!!

            limit = companyBonuses.firstOrNull()?.second

            // A null or zero limit means no cap; e.g. a best percent of 12 with limit 10 gives 10.
            if (limit != null && limit != 0f && bonus > limit)
                bonus = limit
        }
    }
}
