/*
 * Gathers everything shown for one brand into one data class: identity, bonus settings, logo,
 * contacts and links, custom buttons, hours, gallery, text content, rating and addresses with
 * transactions.
 */
package app.brand

import address.AddressGalleryImages
import app.companies.BonusGroups
import app.hours.CompanyHours
import app.model.CompanyAddress
import app.widget.WidgetInfo
import denis.android.norradex.coreapi.cache.ImagePath

/**
 * The list fields are val references to MutableList, so their contents can still change after
 * construction, and the generated equals and hashCode will follow those changes.
 */
data class BrandForView(
	val brandId: Long,
	val brandName: String?,
	val bonusesForCompaniesList: BonusGroups?,
	val maxBonusDelay: Long?,
	val bonusesMaxPercent: Long?,
	val plural: Boolean,
	val bonusHeaderFlag: Boolean,

	val brandLogo: ImagePath?,
	val companyCategories: String,
	val shareText: String?,
// --------------- бренд и связанные
	val publicPhone: String?,
	val siteUrl: String?,
	val siteUrlRaw: String?,
	val customButtons: MutableList<WidgetInfo>,
	val scheduleManager: CompanyHours?,
//------------- Gallery
	val gallery: MutableList<AddressGalleryImages>,
	val srcList: MutableList<ImagePath>,
//--- Описание и всё такое остальное
	val fileUrl: String?,
	val conditions: String?,
	val description: String?,
// +++++++++++++ Оценка
	val brandRating: Float?,
	val addressesWithTransactions: MutableList<CompanyAddress>,
	val transactionExist: Boolean,
	val addressCount: Int
)
