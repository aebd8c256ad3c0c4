package app.model

import com.google.gson.annotations.SerializedName

/**
 * Транзакции с монетками
 */
data class CoinsTransaction(
    /** id транзакции */
    @SerializedName("id") val id: Long? = null,
    /** Пользователь */
    @SerializedName("user") val user: Long? = null,
    /** Текст, объясняющий операцию */
    @SerializedName("descr") val descr: String? = null,
    /** Монеты */
    @SerializedName("coins") val coins: Long? = null,
    /** Дата операции */
    @SerializedName("date") val date: Long? = null,
    /** Ручная операция */
    @SerializedName("manual") val manual: Long? = null,
    /** Ожидает ли транзакция активации */
    @SerializedName("awaiting_activation") val awaitingActivation: Boolean? = null,
    /** Дата активации транзакции */
    @SerializedName("activation_date") val activationDate: Long? = null,
    /** Резервирование подарка */
    @SerializedName("gift_reservation") val giftReservation: Long? = null,
    /** Флаг удаления */
    @SerializedName("removed") val removed: Boolean? = null
)
