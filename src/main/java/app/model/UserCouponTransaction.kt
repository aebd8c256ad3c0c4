/*
 * Links one user coupon to a transaction, as Gson reads it from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, and no field has a default.
 */
data class UserCouponTransaction(@SerializedName("id") val id: Long, @SerializedName("user_coupon") val userCoupon: Long?, @SerializedName("transaction_id") val transactionId: Long?, @SerializedName("removed") val removed: Boolean?)
