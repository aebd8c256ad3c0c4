package app.items

import denis.android.norradex.coreapi.cache.ImagePath

/** One coupon as its page shows it (CouponDetailRepository builds it, CouponViewFragment reads it). */
data class CouponDetails(
    val id: Long,
    val price: Long,
    val name: String,
    val title: String,
    val description: String,
    val availableCount: Long?,
    val blockDuration: String,
    val conditionsFile: String?,
    val image: ImagePath?,
    val userName: String,
    val shareUrl: String?
)
