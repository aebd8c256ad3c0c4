/*
 * Holds one nearby-priorities record that Gson fills from JSON, with each snake_case key mapped to
 * a camelCase property.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is missing from the JSON stays
 * null rather than being filled with zero or false.
 */
data class NearbyPriorities (
    @SerializedName("id") val id: Long? = null,
    @SerializedName("brand") val brand: Long? = null,
    @SerializedName("company") val company: Long? = null,
    @SerializedName("address") val address: Long? = null,
    @SerializedName("prio") val prio: Long? = null,
    @SerializedName("begin_date") val beginDate: Long? = null,
    @SerializedName("end_date") val endDate: Long? = null,
    @SerializedName("activity_range") val activityRange: Long? = null,
    @SerializedName("removed") val removed: Boolean? = null
)
