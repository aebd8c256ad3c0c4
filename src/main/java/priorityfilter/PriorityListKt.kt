/*
 * Orders offers for display by distance bands. buildBands first lists the offers claimed by nearby
 * priorities, in priority order. It then splits the remaining offers closer than range into bands
 * whose ends grow from start by the factor base, and sorts each band by address rating. The
 * helpers treat a null distance as 0.
 */
package priorityfilter

import app.model.NearbyPriorities
import app.offer.MutableOffer

/**
 * Offers with more active actions come first; ties go to the nearer offer.
 */
private fun List<MutableOffer>.sortByPriority() = sortedWith(compareByDescending<MutableOffer> { it.activeActions }.thenBy { it.distanceMeters ?: 0L })

fun List<MutableOffer>.filterBelowSorted(range: Long): List<MutableOffer> {
    return filter { o ->
        (o.distanceMeters ?: 0L) < range
    }.sortByPriority()
}

fun List<MutableOffer>.takeWithinLimit(p: Long): List<MutableOffer> {
    return asSequence().filter { (it.distanceMeters ?: 0L) < p }
        .sortedWith(compareBy<MutableOffer> { it.distanceMeters }).toList()
}

private fun List<MutableOffer>.sortByWeight(): List<MutableOffer> {
    return sortedWith(compareByDescending<MutableOffer> {
        it.companyAddress?.rating ?: 0f
    }.thenBy { it.distanceMeters ?: 0L })
}

private fun List<MutableOffer>.filterBetween(start: Long, end: Long): List<MutableOffer> {
    // Bands are half-open, so an offer exactly at end falls into the next band.
    return filter { o -> (o.distanceMeters ?: 0L) >= start && (o.distanceMeters ?: 0L) < end }
}

fun buildBands(
    offers: List<MutableOffer>, priorities: List<NearbyPriorities>, range: Long, start: Long, base: Float
): List<MutableOffer> {
    val applied = offers.applyNearby(priorities)
    // Offers already placed by priority are removed by equality before banding, so the banded part
    // repeats none of them.
    return applied + (offers - applied).expandBands(range, start, base)
}

private fun List<MutableOffer>.expandBands(
    range: Long, start: Long, base: Float
): List<MutableOffer> {
    val filtered = filter { (it.distanceMeters ?: 0L) < range }

    // Needs start above 0 and base above 1, or r never reaches range. For example, start 500, base
    // 2 and range 3000 give bands 0–500, 500–1000, 1000–2000 and 2000–3000.
    var ll: Long = start
    var r = start * base

    val ret = mutableListOf<MutableOffer>()
    ret.addAll(filtered.filterBetween(0, start).sortByWeight())

    // Each further distance band ends at the previous end multiplied by base
    while (r < range) {
        // Truncation keeps the bands adjacent: with start 500 and base 1.5, the second band is
        // 500–750 and the next starts at 750.
        val rr = r.toLong()
        ret.addAll(filtered.filterBetween(ll, rr).sortByWeight())
        r *= base
        ll = rr
    }
    ret.addAll(filtered.filterBetween(ll, range).sortByWeight())
    return ret

}

private fun List<MutableOffer>.applyNearby(priorities: List<NearbyPriorities>) = applyPriorities(this, priorities)
