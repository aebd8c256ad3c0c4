/*
 * Links a brand id to a category id, with a sort key and a removal flag, as Gson maps them to
 * JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key may be absent.
 */
data class BrandsCategory(@SerializedName("id")
                          val id: Long? = null,
                          @SerializedName("brand")
                          val brand: Long? = null,
                          @SerializedName("category")
                          val category: Long? = null,
                          @SerializedName("sort")
                          val sort: Long? = null,
                          @SerializedName("removed")
                          val removed: Boolean? = null)
