package app.model

import com.google.gson.annotations.SerializedName

/**
 * Бонусы компании
 **/
data class CompanyBonuses (
	/**
	 * Идентификатор
	 **/
	@SerializedName("id")
	val id: Long,
	/**
	 * Компания
	 **/
	@SerializedName("company")
	val company: Long?,
	/**
	 * Статус
	 **/
	@SerializedName("user_status")
	val userStatus: Long?,
	/**
	 * Процент бонусов
	 **/
	@SerializedName("bonuses_percent")
	var bonusesPercent: Float?,
	/**
	 * Удалено
	 **/
	@SerializedName("removed")
	val removed: Boolean?
)
