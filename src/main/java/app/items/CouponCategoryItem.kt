package app.items

import denis.android.norradex.coreapi.cache.ImagePath

/** One top-level category of the coupons on sale and how many of them it holds (CouponsRepository). */
data class CouponCategoryItem(
    val id: Long,
    val name: String,
    val couponCount: Int,
    val logoPath: ImagePath?,
    val sort: Int
)
