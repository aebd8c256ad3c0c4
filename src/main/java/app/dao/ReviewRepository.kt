/*
 * Declares one query listing GiftsAddress records for a product id.
 */
package app.dao

import app.model.GiftsAddress

interface ReviewRepository {

    fun getByProduct(id: Long): List<GiftsAddress>

}
