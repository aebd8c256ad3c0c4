package app.model

/**
 * Акция у компании
 */
data class CompanyAction(
    /** ID */
    @l6.c_2("id") val id: Long,
    /** Компания */
    @l6.c_2("company") val company: Long?,
    /** Бренд */
    @l6.c_2("brand") val brand: Long?,
    /** Заголовок */
    @l6.c_2("title") val title: String?,
    /** Текстовое содержание */
    @l6.c_2("text") val text: String?,
    /** С какой даты действует акция */
    @l6.c_2("begin_date") val beginDate: Long?,
    /** Время начала действия */
    @l6.c_2("begin_time") val beginTime: Long?,
    /** Время конца действия */
    @l6.c_2("end_time") val endTime: Long?,
    /** Дни недели */
    @l6.c_2("wdays") val wDays: String?,
    /** По какую дату действует акция */
    @l6.c_2("end_date") val endDate: Long?,
    /** Дата начала показа */
    @l6.c_2("show_begin_date") val showBeginDate: Long?,
    /** Множитель бонусов */
    @l6.c_2("bonuses_multiplier") val bonusesMultiplier: Float?,
    /** Дополнительные проценты */
    @l6.c_2("bonuses_addendum_perc") val bonusesAddendumPercent: Float?,
    /** Добавленные бонусы в абсолютном значении */
    @l6.c_2("bonuses_addendum_abs") val bonusesAddendumAbs: Long?,
    /** Картинка, прикреплённая к акции */
    @l6.c_2("photo") val photo: Long?,
    /** Файл с условиями акции */
    @l6.c_2("conditions_file") val file: String?,
    /** Алиас акции */
    @l6.c_2("alias") val alias: String?,
    @l6.c_2("removed") val removed: Boolean?
)
