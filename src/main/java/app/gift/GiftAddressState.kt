/*
 * Keeps display state for one gift address: logo, address, distance and a schedule that is set
 * only by passing an address list.
 */
package app.gift

import denis.android.norradex.coreapi.cache.ImagePath
import app.hours.CompanyHours
import app.hours.HumanScheduleModel
import app.model.CompanyAddress
import app.model.CompanyAddressSchedule
import app.model.GiftsAddress

class GiftAddressState(val giftsAddress: GiftsAddress) {
    var logo: ImagePath? = null
    var schedule: HumanScheduleModel? = null
        /**
         * Read-only from outside, so setAddresses is the only way to change the schedule.
         */
        private set
    var address: CompanyAddress? = null
    var distance: Long? = null
    private var addresses: List<CompanyAddressSchedule>? = null

    // Stores the addresses and recomputes the schedule from them
    fun setAddresses(addresses: List<CompanyAddressSchedule>?) {
        this.addresses = addresses
        // A null list throws from the !! unwrap after this.addresses has already been assigned,
        // leaving the schedule unchanged.
        schedule = CompanyHours(addresses!!).getStatus()
    }

}
