/*
 * Declares BrandsCategory reads by user or product, a per-user count, and a full listing.
 */
package app.dao

import app.model.BrandsCategory

interface FavoriteRepository {

    fun getByUser(id: Long): List<BrandsCategory>

    fun countByUser(id: Long): Int

    fun getByProduct(id: Long): List<BrandsCategory>

    fun getAll(): List<BrandsCategory>

}
