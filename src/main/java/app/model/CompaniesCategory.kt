package app.model

/**
 * Таблица связи между категорией и компанией
 */
data class CompaniesCategory(
    @l6.c_2("id") val id: Long? = null,
    /** Компания */
    @l6.c_2("company") val company: Long? = null,
    /** Категория */
    @l6.c_2("category") val category: Long? = null,
    /** Порядок сортировки */
    @l6.c_2("sort") val sort: Long? = null,
    /** Флаг удаления */
    @l6.c_2("removed") val removed: Boolean? = null
)
