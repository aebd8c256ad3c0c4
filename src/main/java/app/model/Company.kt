package app.model

/**
 * Компании
 */
data class Company(
    @l6.c_2("id") val id: Long,
    /** Бренд */
    @l6.c_2("brand") val brand: Long?,
    /** Наименование */
    @l6.c_2("name") val name: String?,
    /** ИНН */
    @l6.c_2("inn") val inn: String?,
    /** Максимальный процент начисления бонусов */
    @l6.c_2("bonuses_max_percent") val bonusesMaxPercent: Long?,
    /** Максимальный процент поступления бонусов */
    @l6.c_2("bonuses_income_max_percent") val bonusesIncomeMaxPercent: Float?,
    /** Задержка активации начисленных бонусов */
    @l6.c_2("bonuses_activation_delay") val bonusesActivationDelay: Long?,
    /** Превью условий работы компании */
    @l6.c_2("conditions_preview") val conditionsPreview: String?,
    /** Вводный текст условий работы */
    @l6.c_2("conditions_intro") val _deprecated1: String?,
    /** Файл с условиями работы */
    @l6.c_2("conditions_file") val file: String?,
    /** Сканирование чеков доступно */
    @l6.c_2("scan_cheque_available") val scan_cheque_available: Boolean?,
    @l6.c_2("create_date") val createDate: Long?,
    @l6.c_2("removed") val removed: Boolean?
)
