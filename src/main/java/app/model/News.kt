/*
 * Holds one news record that Gson fills from JSON, with each annotated key mapped to a nullable
 * property.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a partial JSON object still produces an instance. The photo,
 * photo_square and logo keys are read as Long numbers rather than text, and date is also a Long,
 * while reference, system_data and alias stay plain strings.
 */
data class News (

    @SerializedName("id")                   val id: Long? = null,
    @SerializedName("title")                val title: String? = null,
    @SerializedName("text")                 val text: String? = null,
    @SerializedName("subtitle")             val subtitle: String? = null,
    @SerializedName("date")                 val date: Long? = null,
    @SerializedName("photo")                val photo: Long? = null,
    @SerializedName("photo_square")         val photoSquare: Long? = null,
    @SerializedName("logo")                 val logo: Long? = null,
    @SerializedName("reference")            val reference: String? = null,
    @SerializedName("system_data")          val systemData: String? = null,
    @SerializedName("alias")                val alias: String? = null,
    @SerializedName("removed")              val removed: Boolean? = null
)
