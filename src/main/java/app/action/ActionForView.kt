/*
 * Bundles a company action with its optional brand, addresses, images, file link, duration and
 * share text for display.
 */
package app.action

import address.AddressDraft
import app.model.Brand
import app.model.CompanyAction
import denis.android.norradex.coreapi.cache.ImagePath

/**
 * Only addressesList is a var, so it can be replaced after construction.
 */
data class ActionForView(
    val companyAction: CompanyAction,
    val brand: Brand?,
    val showBrandButton: Boolean,
    var addressesList: List<AddressDraft>,
    val brandImage: ImagePath?,
    val fileUrl: String?,
    val actionImg: ImagePath?,
    val duration: String?,
    val shareText: String?,
)
