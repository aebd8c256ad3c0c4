/*
 * Holds one company action for an actions page, with optional companies, brand, brand image, bonus
 * text and date period.
 */
package app.action

import app.dateformat.ActionDateRange
import app.model.Brand
import app.model.Company
import app.model.CompanyAction
import denis.android.norradex.coreapi.cache.ImagePath

/**
 * Unless passed, actionsDate is computed at construction from
 * ActionDateRange(companyAction).formatPeriod(); isPercent has no default.
 */
data class ActionsPageAction(
    val companyAction: CompanyAction,
    val companies: List<Company>? = null,
    val brand: Brand? = null,
    val brandUrl: ImagePath? = null,
    val bonusesForAction: String? = null,
    val actionsDate: String? = ActionDateRange(companyAction).formatPeriod(),
    val isPercent: Boolean,
    var isVisited: Boolean? = null,
)
