/*
 * Declares user-scoped UserFavorite access: nullable single lookups by address or brand, two list
 * reads, and writes that set a default or remove an address or brand.
 */
package app.dao

import app.model.UserFavorite

interface DeliveryRepository {

    fun getByAddressAndUser(address: Long, userId: Long): UserFavorite?

    fun getByUser(userId: Long): List<UserFavorite>

    fun getByBrandAndUser(brand: Long, userId: Long): UserFavorite?

    fun setDefault(addressId: Long, userId: Long)

    fun getAllByUser(userId: Long): List<UserFavorite>

    fun removeFromUser(addressId: Long, userId: Long)

    /** Marks the user's favourite of a brand removed. */
    fun removeBrandFromUser(brand: Long, userId: Long)

}
