/*
 * Resolves a Location for the city named "Москва" through TagRepository and falls back to fixed
 * coordinates when the lookup returns null.
 */
package app.location

import android.location.Location
import app.dao.TagRepository

object CityLocator {

    fun moscowLocation(cityDao: TagRepository): Location {
        val moscow = cityDao.getByName("Москва")
        return if (moscow != null) {
            Location("").apply {
                // The !! operators throw a NullPointerException if the found entry lacks
                // coordinates; the fallback is not used in that case.
                longitude = moscow.longitude!!
                latitude = moscow.latitude!!
            }
        } else {
            Location("").apply {
                longitude = 37.618423
                latitude = 55.751244
            }
        }
    }
}
