/*
 * One address in a brand listing, with coupon, bonus and receipt flags.
 */
package address

import app.companies.CompanyBonuses
import app.hours.CompanyHours
import app.model.CompanyAddress

/**
 * Schedule, distance and bonus stay mutable.
 */
data class AddressItemByBrand (
    val address: CompanyAddress,
    var schedule: CompanyHours?,
    var distance: Long?,
    var bonus: CompanyBonuses?,
    val flagCoupon: Boolean,
    val flagBonuses: Boolean,
    val bonusesWithdraw: String?,
    val flagReceipts: Boolean
)
