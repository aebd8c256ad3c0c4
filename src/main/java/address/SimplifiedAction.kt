/*
 * A company action reduced to image, value and flags.
 */
package address

import app.dateformat.ActionDateRange
import app.model.CompanyAction
import denis.android.norradex.coreapi.cache.ImagePath

/**
 * duration defaults to the period formatted by ActionDateRange from companyAction.
 */
data class SimplifiedAction(
    val companyAction: CompanyAction,
    val srcActionImage: ImagePath?,
    val value: String?,
    val isPercent: Boolean,
    val duration: String? = ActionDateRange(companyAction).formatPeriod(),
    val showBonuses: Boolean
)
