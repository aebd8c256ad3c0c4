/*
 * Fills the distance fields of gifts, actions, favorites, brand addresses and offers from the last
 * known location, and filters offers by the id of their current action. Every setter does nothing
 * unless LocationTracker reports a last location. Each setter calls toEpochMillis on the item's
 * address, which asks DistanceHelper for the distance to the address's longitude and latitude.
 * Setters assign to the items themselves and return a list or the receiver for chaining.
 */
package app.util

import app.action.ActionForView
import app.gift.GiftAddressState
import app.gift.MyGiftForView
import app.location.DistanceHelper
import app.location2.LocationTracker
import app.model.CompanyAddress
import address.AddressItemByBrand
import address.FavoriteAddress
import app.offer.MutableOffer
import app.offer.OfferDataModel
import app.offer.toOfferDataModel
import logging.Logger

/**
 * A null address leaves distance null, and a failing item is logged while the loop goes on with
 * the rest.
 */
fun List<GiftAddressState>.setEventTimes(): List<GiftAddressState> {
    if (LocationTracker.instance.hasLastLocation()) {
        for (it in this) {
            try {
                it.distance = it.address?.toEpochMillis()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
        // With a location the result is toList() of the receiver; without one the receiver itself
        // is returned.
        return toList()
    }
    return this
}

fun MyGiftForView.setTimestamp(): MyGiftForView {
    if (LocationTracker.instance.hasLastLocation()) {
        try {
            try {
                distance = address?.toEpochMillis()
                return this
            } catch (e: Exception) {
                // The gift comes back with its distance unchanged.
                Logger.logException(e)
                return this
            }
        } catch (e: Throwable) {
            // Any other failure leaves the gift unchanged.
        }
    }
    return this
}

/**
 * Nothing is caught here, so a failing address leaves earlier items updated and the exception
 * propagates to the caller.
 */
fun ActionForView.setItemTimes(): ActionForView {
    if (LocationTracker.instance.hasLastLocation()) {
        for (item in addressesList) {
            item.distance = item.companyAddress?.toEpochMillis()
        }
    }
    return this
}

fun List<FavoriteAddress>.setTimes(): List<FavoriteAddress> {
    if (LocationTracker.instance.hasLastLocation()) {
        for (favorite in this) {
            // The address is read without a null check, and failures are not caught.
            favorite.distance = favorite.address.toEpochMillis()
        }
    }
    return this
}

fun List<AddressItemByBrand>.setTimestamps(): List<AddressItemByBrand> {
    if (LocationTracker.instance.hasLastLocation()) {
        for (item in this) {
            try {
                item.distance = item.address.toEpochMillis()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
        return toList()
    }
    return this
}

/** Distance from the last known location to this address. */
fun CompanyAddress.toEpochMillis(): Long =
    DistanceHelper.distanceMeters(
        LocationTracker.instance.lastLocation,
        longitude, latitude
    ).toLong()

/**
 * Writes distanceMeters and logs each failing offer without stopping.
 */
fun List<MutableOffer>.setModifiedTimes(): List<MutableOffer> {
    if (LocationTracker.instance.hasLastLocation()) {
        for (offer in this) {
            try {
                offer.distanceMeters = offer.companyAddress.toEpochMillis()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
        return toList()
    }
    return this
}

/**
 * Converts the offers to data models. Offers without a remote id are always kept;
 * of offers sharing a remote id only the first one is kept.
 */
fun List<MutableOffer>.distinctByRemoteId(): List<OfferDataModel> {
    val result = ArrayList<OfferDataModel>()
    val remoteIds = ArrayList<Long>()
    // While previous is null, the next offer is added unconditionally, so if the first conversion
    // throws, the following offer takes its place.
    var previous: OfferDataModel? = null
    for (offer in this) {
        try {
            if (previous == null) {
                previous = offer.toOfferDataModel()
                result.add(previous!!)
                if (offer.hasRemoteId()) {
                    remoteIds.add(offer.getRemoteId())
                }
                continue
            }
            if (offer.hasRemoteId()) {
                // A repeated id is converted but not added; for example, remote ids 5, none, 5, 7
                // keep the first, second and fourth offers.
                if (remoteIds.contains(offer.getRemoteId())) {
                    previous = offer.toOfferDataModel()
                    continue
                }
                previous = offer.toOfferDataModel()
                // The id is recorded only after conversion succeeds, so an offer that fails to
                // convert does not block later offers with the same id.
                remoteIds.add(offer.getRemoteId())
                result.add(previous!!)
                continue
            }
            previous = offer.toOfferDataModel()
            result.add(previous!!)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }
    toList()
    return result
}


/**
 * This throws when currentAction is null, so callers check hasRemoteId first, as
 * distinctByRemoteId does.
 */
fun MutableOffer.getRemoteId() = this.currentAction!!.id

fun MutableOffer.hasRemoteId() = this.currentAction != null
