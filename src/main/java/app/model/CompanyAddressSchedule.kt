/*
 * Gson-mapped schedule row for an address or brand. It holds a weekday, open and close times and a
 * date, all as nullable Longs, plus holiday and removed flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so absent JSON keys stay null.
 */
data class CompanyAddressSchedule (
	@SerializedName("id")
	val id: Long? = null,
	@SerializedName("address")
	val address: Long? = null,
	@SerializedName("brand")
	val brand: Long? = null,
	@SerializedName("weekday")
	val weekday: Long? = null,
	@SerializedName("open_time")
	val openTime: Long? = null,
	@SerializedName("close_time")
	val closeTime: Long? = null,
	@SerializedName("date")
	val date: Long? = null,
	@SerializedName("holiday")
	val holiday: Boolean? = null,
	@SerializedName("removed")
	val removed: Boolean? = null
)
