/*
 * Holds address data whose schedule status is recalculated through CompanyHours each time
 * scheduleItems is assigned.
 */
package address

import app.hours.CompanyHours
import app.hours.HumanScheduleModel
import app.model.CompanyAddress
import app.model.CompanyAddressSchedule

class AddressDraft(
    val companyAddress: CompanyAddress? = null,
) {
    var distance: Long? = null

    var schedule: HumanScheduleModel? = null
        private set

    var scheduleItems: List<CompanyAddressSchedule> = emptyList()
        set(value) {
            field = value
            // Until the first assignment, schedule stays null.
            schedule = CompanyHours(value).getStatus()
        }
}
