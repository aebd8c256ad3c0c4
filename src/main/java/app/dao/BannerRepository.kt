/*
 * Declares a single query returning every NearbyPriorities record as a list.
 */
package app.dao

import app.model.NearbyPriorities

interface BannerRepository {

    fun getAll(): List<NearbyPriorities>

}
