/*
 * Gathers what is shown for one of the user's gifts: gift, images, brand, address, schedule,
 * reservation and user.
 */
package app.gift

import denis.android.norradex.coreapi.cache.ImagePath
import app.hours.HumanScheduleModel
import app.model.Brand
import app.model.CompanyAddress
import app.model.Gift
import app.model.GiftRelease
import app.model.User

data class MyGiftForView(
    val gift: Gift,
    val brandLogo: ImagePath?,
    val giftSrc: ImagePath?,
    val schedule: HumanScheduleModel?,
    val brand: Brand?,
    val address: CompanyAddress?,
    val reservation: GiftRelease?,
    val you: User?,
    @org.jetbrains.annotations.Nullable var distance: Long? = null
)
