/*
 * Describes one gift priced in coins and read from JSON by Gson. Brand, company and photo arrive
 * as bare Long values, so no linked record is nested here, and each field stays null when its key
 * is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The "descr" key fills description and "price_coins" fills priceCoins; every other key matches
 * its property name apart from case.
 */
data class Gift(@SerializedName("id")
                val id: Long? = null,
                @SerializedName("company")
                val company: Long? = null,
                @SerializedName("brand")
                val brand: Long? = null,
                @SerializedName("name")
                val name: String? = null,
                @SerializedName("descr")
                val description: String? = null,
                @SerializedName("price_coins")
                val priceCoins: Long? = null,
                @SerializedName("photo")
                val photo: Long? = null,
                @SerializedName("active")
                val active: Boolean? = null,
                @SerializedName("removed")
                val removed: Boolean? = null,
                @SerializedName("create_date")
                val createDate: Long? = null)
