/*
 * Selects the nearby priorities that are active now, ranks them, and assigns offers to them.
 * getNearbyPriorities loads all priorities, keeps those inside their date window and orders them
 * by rank. applyPriorities then walks that order, takes the first offer matching each priority,
 * writes the priority's activity range onto that offer, and drops offers lying beyond their new
 * range.
 */
package priorityfilter

import app.dao.BannerRepository
import app.model.NearbyPriorities
import app.offer.MutableOffer

fun List<NearbyPriorities>.filterActive(): List<NearbyPriorities> {
    // Epoch seconds; both ends of the date window are inclusive.
    val now = System.currentTimeMillis() / 1000
    return filter { p ->
        p.beginDate != null && p.endDate != null && p.beginDate?.compareTo(now)!! <= 0 && now <= p.endDate!!
    }
}

fun List<NearbyPriorities>.sortByRank(): List<NearbyPriorities> {
    return sortedWith(compareBy<NearbyPriorities> { it.prio })
}

fun Long?.valuesEqual(other: Long?): Boolean {
    // A null on either side never counts as equal, so an unset company, brand or address on a
    // priority matches nothing.
    return other != null && this == other
}

fun List<MutableOffer>.filterNotExpired(): List<MutableOffer> {
    return filter { o ->
        (o.distanceMeters ?: 0L) <= o.bonusesAccumulation
    }
}

fun getNearbyPriorities(nearbyPrioritiesDao: BannerRepository): List<NearbyPriorities> {
    val nearbyPriorities = nearbyPrioritiesDao.getAll()
    val activePriorities = nearbyPriorities.filterActive()
    return activePriorities.sortByRank()
}

fun applyPriorities(p: List<MutableOffer>, prios: List<NearbyPriorities>): List<MutableOffer> {
    return prios.asSequence().map { pp ->
        p.firstOrNull {
            it.company?.id.valuesEqual(pp.company)
                    || it.brandId.valuesEqual(pp.brand)
                    || it.companyAddress?.id.valuesEqual(pp.address)
        }?.also { cp ->
            // The matched offer takes over the priority's activity range
            cp.bonusesAccumulation = pp.activityRange ?: 0
        }
    }.let { it.filterNotNull() }.toList().filterNotExpired()
}
