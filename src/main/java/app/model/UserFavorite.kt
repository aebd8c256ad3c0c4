/*
 * Records a user's favorite as the ids of a user, a brand and an address, with a removal flag,
 * each bound to a JSON key for Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserFavorite(@SerializedName("id")
                        val id: Long? = null,
                        @SerializedName("user")
                        val user: Long? = null,
                        @SerializedName("brand")
                        val brand: Long? = null,
                        @SerializedName("address")
                        val address: Long? = null,
                        @SerializedName("removed")
                        val removed: Boolean? = null)
