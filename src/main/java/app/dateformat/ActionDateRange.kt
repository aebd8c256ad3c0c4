/*
 * Formats a company action's period as a date-range string, or returns null unless both begin and
 * end dates are set.
 */
package app.dateformat

import app.model.CompanyAction

class ActionDateRange(private val companyAction: CompanyAction) {

    fun formatPeriod(): String? {
        companyAction.beginDate?.let { bd ->
            companyAction.endDate?.let { ed ->
                return DateRangeFormatter.formatRange(bd, ed)
            }
        }

        return null
    }
}
