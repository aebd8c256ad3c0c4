/*
 * Describes one catalog entry by id, name, price, thumbnail and an enough flag.
 */
package app.gift

import denis.android.norradex.coreapi.cache.ImagePath

data class GiftItemModel(
    val id: Long,
    val name: String?,
    val price: Long,
    val enough: Boolean,
    @org.jetbrains.annotations.Nullable val thumb: ImagePath?
) {

}
