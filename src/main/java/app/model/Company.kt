package app.model

import com.google.gson.annotations.SerializedName

/**
 * Компании
 */
data class Company(
    @SerializedName("id") val id: Long,
    /** Бренд */
    @SerializedName("brand") val brand: Long?,
    /** Наименование */
    @SerializedName("name") val name: String?,
    /** ИНН */
    @SerializedName("inn") val inn: String?,
    /** Максимальный процент начисления бонусов */
    @SerializedName("bonuses_max_percent") val bonusesMaxPercent: Long?,
    /** Максимальный процент поступления бонусов */
    @SerializedName("bonuses_income_max_percent") val bonusesIncomeMaxPercent: Float?,
    /** Задержка активации начисленных бонусов */
    @SerializedName("bonuses_activation_delay") val bonusesActivationDelay: Long?,
    /** Превью условий работы компании */
    @SerializedName("conditions_preview") val conditionsPreview: String?,
    /** Вводный текст условий работы */
    @SerializedName("conditions_intro") val conditionsIntro: String?,
    /** Файл с условиями работы */
    @SerializedName("conditions_file") val conditionsFile: String?,
    /** Сканирование чеков доступно */
    @SerializedName("scan_cheque_available") val scanChequeAvailable: Boolean?,
    @SerializedName("create_date") val createDate: Long?,
    @SerializedName("removed") val removed: Boolean?
)
