package app.items

import app.model.CompanyCategory
import denis.android.norradex.coreapi.cache.ImagePath

/** One coupon on sale in the coupon lists (the coupon repositories build it). */
data class CouponItem(
    val id: Long,
    val title: String,
    val quantity: Int,
    val priceBonuses: Long,
    val categories: List<CompanyCategory>,
    val categoriesText: String,
    val validity: String,
    val image: ImagePath?
)
