package app.model

/**
 * Виджеты
 */
data class Widgets(
    /** ID */
    @l6.c_2("id") val id: Long? = null,
    /** Бренд */
    @l6.c_2("brand") val brand: Long? = null,
    /** Адрес виджета */
    @l6.c_2("address") val address: Long? = null,
    /** Иконка кнопки */
    @l6.c_2("button_icon") val buttonIcon: Long? = null,
    /** Подсказка */
    @l6.c_2("notice") val notice: String? = null,
    /** Время жизни подсказки в мс */
    @l6.c_2("notice_lifetime_ms") val noticeLifetimeMs: Long? = null,
    /** Ссылка кнопки */
    @l6.c_2("url") val url: String? = null,
    /** Подпись кнопки */
    @l6.c_2("button_title") val buttonTitle: String? = null,
    /** Выделен ли виджет */
    @l6.c_2("highlighted") val highlighted: Boolean? = null,
    /** Открывать ли ссылку в браузере */
    @l6.c_2("use_browser") val useBrowser: Boolean? = null,
    /** Порядок сортировки */
    @l6.c_2("sort") val sort: Long? = null,
    /** Факт удаления виджета */
    @l6.c_2("removed") val removed: Boolean? = null
)
