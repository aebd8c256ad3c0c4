/*
 * Holds one named setting as a param string and a value string, both nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MobileSettings(val id: Long? = null,
                          @SerializedName("param")
                          val param: String? = null,
                          @SerializedName("value")
                          val value: String? = null,
                          @SerializedName("removed")
                          val removed: Boolean? = null)
