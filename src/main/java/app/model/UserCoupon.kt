/*
 * Holds one user coupon record that Gson fills from JSON keys named in @SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so a missing key leaves its field null and callers
 * must null-check each value before use.
 */
data class UserCoupon(@SerializedName("id") val id: Long? = null, @SerializedName("user") val user: Long? = null, @SerializedName("coupon") val coupon: Long? = null, @SerializedName("coupon_code") val couponCode: String? = null, @SerializedName("received_date") val receivedDate: Long? = null, @SerializedName("begin_date") val beginDate: Long? = null, @SerializedName("end_date") val endDate: Long? = null, @SerializedName("price_bonuses") val priceBonuses: Long? = null, @SerializedName("used") val used: Boolean? = null, @SerializedName("used_date") val usedDate: Long? = null, @SerializedName("removed") val removed: Boolean? = null)
