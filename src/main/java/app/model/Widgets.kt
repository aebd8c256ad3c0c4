package app.model

import com.google.gson.annotations.SerializedName

/**
 * Виджеты
 */
data class Widgets(
    /** ID */
    @SerializedName("id") val id: Long? = null,
    /** Бренд */
    @SerializedName("brand") val brand: Long? = null,
    /** Адрес виджета */
    @SerializedName("address") val address: Long? = null,
    /** Иконка кнопки */
    @SerializedName("button_icon") val buttonIcon: Long? = null,
    /** Подсказка */
    @SerializedName("notice") val notice: String? = null,
    /** Время жизни подсказки в мс */
    @SerializedName("notice_lifetime_ms") val noticeLifetimeMs: Long? = null,
    /** Ссылка кнопки */
    @SerializedName("url") val url: String? = null,
    /** Подпись кнопки */
    @SerializedName("button_title") val buttonTitle: String? = null,
    /** Выделен ли виджет */
    @SerializedName("highlighted") val highlighted: Boolean? = null,
    /** Открывать ли ссылку в браузере */
    @SerializedName("use_browser") val useBrowser: Boolean? = null,
    /** Порядок сортировки */
    @SerializedName("sort") val sort: Long? = null,
    /** Факт удаления виджета */
    @SerializedName("removed") val removed: Boolean? = null
)
