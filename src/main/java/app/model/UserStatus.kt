/*
 * Describes a user status level with a name, alias, minimum bonus and font color, mapped to JSON
 * keys for Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The font color stays a raw String and is not parsed into a color here.
 */
data class UserStatus(@SerializedName("id")
                      val id: Long? = null,
                      @SerializedName("name")
                      val name: String? = null,
                      @SerializedName("alias")
                      val alias: String? = null,
                      @SerializedName("min_bonus")
                      val minBonus: Long? = null,
                      @SerializedName("font_color")
                      val fontColor: String? = null,
                      @SerializedName("removed")
                      val removed: Boolean? = null)
