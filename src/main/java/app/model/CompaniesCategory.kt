package app.model

import com.google.gson.annotations.SerializedName

/**
 * Таблица связи между категорией и компанией
 */
data class CompaniesCategory(
    @SerializedName("id") val id: Long? = null,
    /** Компания */
    @SerializedName("company") val company: Long? = null,
    /** Категория */
    @SerializedName("category") val category: Long? = null,
    /** Порядок сортировки */
    @SerializedName("sort") val sort: Long? = null,
    /** Флаг удаления */
    @SerializedName("removed") val removed: Boolean? = null
)
