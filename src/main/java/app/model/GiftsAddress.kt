/*
 * Pairs a gift with an address and carries two counts, parsed by Gson from "qtty" and "qtty_avail"
 * into nullable Longs.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * No check keeps qttyAvailable at or below qtty; both are kept as the payload sends them.
 */
data class GiftsAddress(@SerializedName("id")
                        val id: Long? = null,
                        @SerializedName("gift")
                        val gift: Long? = null,
                        @SerializedName("address")
                        val address: Long? = null,
                        @SerializedName("qtty")
                        val qtty: Long? = null,
                        @SerializedName("qtty_avail")
                        val qttyAvailable: Long? = null,
                        @SerializedName("removed")
                        val removed: Boolean? = null)
