/*
 * Records a gift released to a user at an address, with reservation dates and a release date all
 * held as nullable Long values. It keeps its own giftPriceCoins beside the gift field, so this
 * price can differ from Gift.priceCoins.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * A null releasedDate only means the key was absent; nothing here ties it to the reservation
 * dates.
 */
data class GiftRelease(@SerializedName("id")
                       val id: Long? = null,
                       @SerializedName("gift")
                       val gift: Long? = null,
                       @SerializedName("address")
                       val address: Long? = null,
                       @SerializedName("user")
                       val user: Long? = null,
                       @SerializedName("reservation_begin_date")
                       val reservationBeginDate: Long? = null,
                       @SerializedName("reservation_end_date")
                       val reservationEndDate: Long? = null,
                       @SerializedName("released_date")
                       val releasedDate: Long? = null,
                       @SerializedName("gift_price_coins")
                       val giftPriceCoins: Long? = null,
                       @SerializedName("removed")
                       val removed: Boolean? = null)
