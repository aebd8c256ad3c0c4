/*
 * Gson-mapped gallery row that ties a photo id to address and brand ids, with a Long sort key and
 * a removed flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CompanyAddressGallery (
	@SerializedName("id")
	val id: Long? = null,
	@SerializedName("address")
	val address: Long? = null,
	@SerializedName("brand")
	val brand: Long? = null,
	@SerializedName("photo")
	val photo: Long? = null,
	@SerializedName("sort")
	val sort: Long? = null,
	@SerializedName("removed")
	val removed: Boolean? = null
)
