/*
 * Pairs a Brand with its logo, bonus text, categories and flags; isNew is the only var, so only it
 * can change after construction.
 */
package app.brand

import app.model.Brand
import denis.android.norradex.coreapi.cache.ImagePath

data class BrandForPartner(
	val brand              : Brand,

	val brandLogo: ImagePath?,
	val bonusesForCompaniesList: String?,
	val categories: String = "",
	val bonusWithdraw: String?,
	val flagCoupons: Boolean = false,
	val flagBonuses: Boolean = true,
	var isNew: Boolean = false,
	val canSpend: Boolean,
	val flagReceipts: Boolean,
	val absolutBonuses: Int

)
