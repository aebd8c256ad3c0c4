/*
 * Joins a gift release record with its gift and an optional thumbnail image.
 */
package app.gift

import denis.android.norradex.coreapi.cache.ImagePath
import app.model.Gift
import app.model.GiftRelease

data class MyGift(
    val giftRelease: GiftRelease,
    val gift: Gift,
    @org.jetbrains.annotations.Nullable val thumbSrc: ImagePath?
) {


}
