/*
 * Maps one coupon JSON object onto a data class through Gson, with @SerializedName binding each
 * property to its key. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that value null instead of failing.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson can use.
 * Equality compares all sixteen properties, so two coupons with the same id but a different
 * quantityAvail are unequal.
 */
data class Coupon(@SerializedName("id")
                  val id: Long? = null,
                  @SerializedName("brand")
                  val brand: Long? = null,
                  @SerializedName("company")
                  val company: Long? = null,
                  @SerializedName("name")
                  val name: String? = null,
                  @SerializedName("descr")
                  val description: String? = null,
                  @SerializedName("price_bonuses")
                  val priceBonuses: Long? = null,
                  @SerializedName("photo_square")
                  val photoSquare: Long? = null,
                  @SerializedName("photo_landscape")
                  val photoLandscape: Long? = null,
                  @SerializedName("begin_date")
                  val beginDate: Long? = null,
                  @SerializedName("end_date")
                  val endDate: Long? = null,
                  @SerializedName("show_begin_date")
                  val showBeginDate: Long? = null,
                  @SerializedName("qtty_avail")
                  val quantityAvail: Long? = null,
                  @SerializedName("conditions_file")
                  val conditionsFile: String? = null,
                  @SerializedName("active")
                  val active: Boolean? = null,
                  @SerializedName("alias")
                  val alias: String? = null,
                  @SerializedName("removed")
                  val removed: Boolean? = null)
