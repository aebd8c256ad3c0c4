/*
 * Gson-mapped category with a name, icon ids, a parent id, a sort value, and markAll and removed
 * flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so any key missing from the JSON leaves its field null.
 */
data class CompanyCategory (
	@SerializedName("id")
	val id: Long? = null,
	@SerializedName("name")
	val name: String? = null,
	@SerializedName("icon")
	val icon: Long? = null,
	@SerializedName("map_icon")
	val mapIcon: Long? = null,
	@SerializedName("parent_id")
	val parentId: Long? = null,
	@SerializedName("sort")
	val sort: Long? = null,
	@SerializedName("mark_all")
	val markAll: Boolean? = null,
	@SerializedName("removed")
	val removed: Boolean? = null
)
