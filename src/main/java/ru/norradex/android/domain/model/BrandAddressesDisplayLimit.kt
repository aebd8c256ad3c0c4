package ru.norradex.android.domain.model

import com.google.gson.annotations.SerializedName

/**
 * How many addresses of a brand the main page shows (brands_addresses_main_page_display_limits).
 */
data class BrandAddressesDisplayLimit(
    @SerializedName("id") val id: Long,
    @SerializedName("brand") val brand: Long?,
    @SerializedName("display_limit") val displayLimit: Long?,
    @SerializedName("removed") val removed: Boolean?,
    @SerializedName("sort") val sort: Long?
)
