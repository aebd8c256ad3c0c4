/*
 * Holds one brand record as Gson reads and writes it, with each property bound to the JSON key in
 * its SerializedName annotation. Every property is nullable except rating and the confirmed-view
 * flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only sort is a var, so it is the one property that can be reassigned after parsing. With no
 * default values, Kotlin generates no no-argument constructor here.
 */
data class Brand(@SerializedName("id") val id: Long?,
                 @SerializedName("name") val name: String?,
                 @SerializedName("descr") val descr: String?,
                 @SerializedName("keywords") val keywords: String?,
                 @SerializedName("logo") val logo: Long?,
                 @SerializedName("create_date") val createDate: Long?,
                 @SerializedName("site_url") val siteUrl: String?,
                 @SerializedName("site_url_raw") val siteUrlRaw: String?,
                 @SerializedName("rating_avg") val rating: Float,
                 @SerializedName("phone_public") val phonePublic: String?,
                 @SerializedName("conditions_preview") val conditionsPreview: String?,
                 @SerializedName("conditions_file") val conditionsFile: String?,
                 @SerializedName("confirmed_view") val isConfirmedView: Boolean,
                 @SerializedName("alias") val alias: String?,
                 @SerializedName("sort") var sort: Long?,
                 @SerializedName("removed") val removed: Boolean?)
