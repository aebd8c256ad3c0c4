/*
 * Holds one banner record that Gson reads from JSON keys named in @SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves its field null.
 */
data class Banner(@SerializedName("id") val id: Long? = null, @SerializedName("seconds_before_hide") val secondsBeforeHide: Long? = null, @SerializedName("banner") val banner: Long? = null, @SerializedName("daily_show_count") val dailyShowCount: Long? = null, @SerializedName("removed") val removed: Boolean? = null)
