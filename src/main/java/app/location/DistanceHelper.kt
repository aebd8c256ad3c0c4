/*
 * Measures the distance in meters from a given Location to a longitude/latitude pair using
 * Location.distanceTo, and rejects null input.
 */
package app.location

import android.location.Location

class DistanceHelper {
    companion object {
        fun distanceMeters(
            myLocation: Location?,
            lon2: Double?,
            lat2: Double?,
        ): Float {
            // Each null argument throws a NullPointerException with its own message, so callers
            // must pass non-null values or catch the exception; no default distance is returned.
            if (myLocation == null) {
                throw NullPointerException("[DistanceHelper] myLocation is null")
            }
            if (lon2 == null) {
                throw NullPointerException("[DistanceHelper] lon2 is null")
            }
            if (lat2 == null) {
                throw NullPointerException("[DistanceHelper] lat2 is null")
            }

            // The parameters arrive as longitude before latitude, so callers must keep that order.
            val loc = Location("").apply {
                latitude = lat2
                longitude = lon2
            }


            return myLocation.distanceTo(loc)
        }
    }
}
