/*
 * Bundles a company address with its company, brand, links, schedule, gallery images, bonuses and
 * custom buttons into one immutable value for display.
 */
package address

import app.companies.CompanyBonuses
import app.hours.CompanyHours
import app.model.Brand
import app.model.Company
import app.model.CompanyAddress
import app.widget.WidgetInfo
import denis.android.norradex.coreapi.cache.ImagePath

/**
 * Equality covers all fields, lists included.
 */
data class AddressForView(
    val companyAddress: CompanyAddress,
    val company: Company?,
    val brand: Brand?,
    val siteUrl: String?,
    val siteUrlRaw: String?,
    val scheduleManager: CompanyHours?,
    val gallery: List<AddressGalleryImages>,
    val srcList: List<ImagePath?>,
    val bonusesForAddress: CompanyBonuses?,
    val fileUrl: String?,
    val conditions: String?,
    val customButtons: List<WidgetInfo>,
    val canSpendBonuses: Boolean,
    val transactionExist: Boolean
)
