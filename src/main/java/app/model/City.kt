/*
 * Holds a city with its name, latitude, longitude and removal flag, each bound to a JSON key for
 * Gson. Every field may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class City(@SerializedName("id") val id: Long? = null,
                @SerializedName("name") val name: String? = null,
                @SerializedName("latitude") val latitude: Double? = null,
                @SerializedName("longitude") val longitude: Double? = null,
                @SerializedName("removed") val removed: Boolean? = null)
