/*
 * Collects an offer's fields as mutable state so that toOfferDataModel can turn them into an
 * OfferDataModel. The lateinit fields must be set before that call reads them. Assigning
 * categories replaces the map icon, while selectIconByBonusId only fills an empty icon, so the
 * order of those calls decides which icon is kept.
 */
package app.offer

import denis.android.norradex.coreapi.cache.ImagePath

import app.category.CategoryItem as Bonus
import app.companies.UserBonusInfo
import app.hours.HumanScheduleModel
import app.model.Company
import app.model.CompanyAction
import app.model.CompanyAddress

class MutableOffer {
    lateinit var companyAddress: CompanyAddress
    lateinit var company: Company
    lateinit var brandName: String
    var brandId: Long = 0L
    var brandLogoUrl: ImagePath? = null
    var currentAction: CompanyAction? = null
    var distanceMeters: Long? = null
    var categories: List<Bonus> = emptyList()
        set(value) {
            field = value
            // This runs on every assignment, so the icon becomes null when no category has one.
            updateCategoryMapIcon()
        }
    var currentCategoryMapIcon: ImagePath? = null
    lateinit var scheduleManager: suspend () -> HumanScheduleModel
    var cardBackground: ImagePath? = null
    var loyaltyInfo: UserBonusInfo? = null
    var bonusesAccumulation: Long = 0
    var addressesCurrentAction: Long = 1
    var hasCoupons: Boolean = false
    var allActions: Int = 0
    var activeActions: Int = 0
    var isNew: Boolean = false
    var bonuses: List<Bonus> = emptyList()
    var addressesLimit: Int = Int.MAX_VALUE

    fun formatDistance(): String? {
        val safeDistance: Long = distanceMeters ?: return null
        // Distances of 1000 m or more are truncated to one decimal in km: 1234 / 100 = 12 as a
        // Long, then 12 / 10.0f = 1.2, which gives "1.2 км".
        return if (safeDistance >= 1000) "${safeDistance / 100 / 10.0f} км"
        else "$safeDistance м"
    }

    // An icon that is already set is kept.
    fun selectIconByBonusId(bonusId: Long) {
        currentCategoryMapIcon = currentCategoryMapIcon ?: bonuses.find { it.id == bonusId && it.icon != null }?.icon
    }

    fun updateCategoryMapIcon() {
        currentCategoryMapIcon = categories.find { it.icon != null }?.icon
    }

}
