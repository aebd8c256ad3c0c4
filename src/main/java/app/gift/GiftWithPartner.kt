/*
 * Pairs a gift with its brand, an optional thumbnail and an enough flag for display.
 */
package app.gift

import denis.android.norradex.coreapi.cache.ImagePath
import app.model.Brand
import app.model.Gift

data class GiftWithPartner(
    val gift: Gift,
    val brand: Brand,
    @org.jetbrains.annotations.Nullable val thumbSrc: ImagePath?,
    val enough: Boolean
) {

}
