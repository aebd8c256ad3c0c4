package app.model

import com.google.gson.annotations.SerializedName

/**
 * Акция у компании
 */
data class CompanyAction(
    /** ID */
    @SerializedName("id") val id: Long,
    /** Компания */
    @SerializedName("company") val company: Long?,
    /** Бренд */
    @SerializedName("brand") val brand: Long?,
    /** Заголовок */
    @SerializedName("title") val title: String?,
    /** Текстовое содержание */
    @SerializedName("text") val text: String?,
    /** С какой даты действует акция */
    @SerializedName("begin_date") val beginDate: Long?,
    /** Время начала действия */
    @SerializedName("begin_time") val beginTime: Long?,
    /** Время конца действия */
    @SerializedName("end_time") val endTime: Long?,
    /** Дни недели */
    @SerializedName("wdays") val wDays: String?,
    /** По какую дату действует акция */
    @SerializedName("end_date") val endDate: Long?,
    /** Дата начала показа */
    @SerializedName("show_begin_date") val showBeginDate: Long?,
    /** Множитель бонусов */
    @SerializedName("bonuses_multiplier") val bonusesMultiplier: Float?,
    /** Дополнительные проценты */
    @SerializedName("bonuses_addendum_perc") val bonusesAddendumPercent: Float?,
    /** Добавленные бонусы в абсолютном значении */
    @SerializedName("bonuses_addendum_abs") val bonusesAddendumAbs: Long?,
    /** Картинка, прикреплённая к акции */
    @SerializedName("photo") val photo: Long?,
    /** Файл с условиями акции */
    @SerializedName("conditions_file") val file: String?,
    /** Алиас акции */
    @SerializedName("alias") val alias: String?,
    @SerializedName("removed") val removed: Boolean?
)
