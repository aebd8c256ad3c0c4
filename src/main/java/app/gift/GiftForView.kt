/*
 * Bundles a gift with its image, brand, brand image, viewing user and a mutable list of
 * per-address states.
 */
package app.gift

import denis.android.norradex.coreapi.cache.ImagePath
import app.model.Brand
import app.model.Gift
import app.model.User

data class GiftForView(
    val gift: Gift,
    @org.jetbrains.annotations.Nullable
    val giftSrc: ImagePath?,
    @org.jetbrains.annotations.Nullable val brandSrc: ImagePath?,
    @org.jetbrains.annotations.Nullable val brand: Brand?,
    var listAddressesFor: MutableList<GiftAddressState>,
    @org.jetbrains.annotations.Nullable val you: User?
) {
}
