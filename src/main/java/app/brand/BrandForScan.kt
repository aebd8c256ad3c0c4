/*
 * Pairs a Brand with a nullable logo and nullable bonus groups.
 */
package app.brand

import app.companies.BonusGroups
import app.model.Brand
import denis.android.norradex.coreapi.cache.ImagePath

data class BrandForScan(
	val brand              : Brand,
	val brandLogo: ImagePath?,
	val bonusesForCompaniesList: BonusGroups?
)
