/*
 * Holds a favorite address with its schedule, brand, logo, bonuses and category text for display.
 */
package address

import app.companies.CompanyBonuses
import app.hours.CompanyHours
import app.model.Brand
import app.model.CompanyAddress
import denis.android.norradex.coreapi.cache.ImagePath

/**
 * Only distance is mutable; coupons default off and bonuses on.
 */
data class FavoriteAddress(
    val address: CompanyAddress,
    val scheduleManager: CompanyHours?,
    val brand: Brand?,
    val bonusesForAddress: CompanyBonuses?,
    val bonusesWithdraw: String?,
    val categories: String,
    val brandLogo: ImagePath?,
    var distance: Long? = null,
    val flagCoupons: Boolean = false,
    val flagBonuses: Boolean = true
)
