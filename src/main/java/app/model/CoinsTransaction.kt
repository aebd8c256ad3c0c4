package app.model

/**
 * Транзакции с монетками
 */
data class CoinsTransaction(
    /** id транзакции */
    @l6.c_2("id") val id: Long? = null,
    /** Пользователь */
    @l6.c_2("user") val user: Long? = null,
    /** Текст, объясняющий операцию */
    @l6.c_2("descr") val descr: String? = null,
    /** Монеты */
    @l6.c_2("coins") val coins: Long? = null,
    /** Дата операции */
    @l6.c_2("date") val date: Long? = null,
    /** Ручная операция */
    @l6.c_2("manual") val manual: Long? = null,
    /** Ожидает ли транзакция активации */
    @l6.c_2("awaiting_activation") val awaitingActivation: Boolean? = null,
    /** Дата активации транзакции */
    @l6.c_2("activation_date") val activationDate: Long? = null,
    /** Резервирование подарка */
    @l6.c_2("gift_reservation") val giftReservation: Long? = null,
    /** Флаг удаления */
    @l6.c_2("removed") val removed: Boolean? = null
)
