/*
 * Gson-mapped record linking an action id to an address id, with a nullable removed flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CompanyActionsAddress (
	@SerializedName("id")
	val id: Long? = null,
	@SerializedName("action")
	val action: Long? = null,
	@SerializedName("address")
	val address: Long? = null,
	@SerializedName("removed")
	val removed: Boolean? = null
)
