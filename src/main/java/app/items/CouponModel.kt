package app.items

import denis.android.norradex.coreapi.cache.ImagePath

/** One coupon in "my coupons": the user's coupons of one kind grouped (MyCouponsRepository). */
data class CouponModel(
    val id: Long,
    val couponId: Long,
    val name: String,
    val allCouponCount: String,
    val actionBtnTitle: String,
    val imgPath: ImagePath?
)
