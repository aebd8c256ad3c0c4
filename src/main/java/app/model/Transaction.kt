/*
 * Holds one transaction record that Gson fills from JSON, with each annotated key mapped to a
 * nullable property.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only sum and paid are Float and can hold fractions, while bonuses_paid is a whole Long. Every
 * property defaults to null, so callers must treat a missing amount as null rather than as zero.
 */
data class Transaction (

    @SerializedName("id")                   val id: Long? = null,
    @SerializedName("address")              val address: Long? = null,
    @SerializedName("company")              val company: Long? = null,
    @SerializedName("date")                 val date: Long? = null,
    @SerializedName("sum")                  val sum: Float? = null,
    @SerializedName("bonuses_paid")         val bonusesPaid: Long? = null,
    @SerializedName("paid")                 val paid: Float? = null,
    @SerializedName("descr")                val descr: String? = null,
    @SerializedName("user")                 val user: Long? = null,
    @SerializedName("coupon")               val coupon: Long? = null,
    @SerializedName("removed")              val removed: Boolean? = null
)
