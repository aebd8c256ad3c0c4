package app.model

import com.google.gson.annotations.SerializedName

/**
 * Адреса компаний
 **/
data class CompanyAddress (
	/**
	 * Идентификатор
	 **/
	@SerializedName("id")
	val id: Long?,
	/**
	 * Компания
	 **/
	@SerializedName("company")
	val company: Long?,
	/**
	 * Адрес
	 **/
	@SerializedName("address_str")
	val addressStr: String?,
	/**
	 * Широта
	 **/
	@SerializedName("latitude")
	val latitude: Double?,
	/**
	 * Долгота
	 **/
	@SerializedName("longitude")
	val longitude: Double?,
	/**
	 * Телефон
	 **/
	@SerializedName("phone_public")
	val phonePublic: String?,
	/**
	 * Рейтинг средний
	 **/
	@SerializedName("rating_avg")
	val rating: Float,
	/**
	 * Фото
	 **/
	@SerializedName("photos")
	val photos: Long?,
	/**
	 * Описание
	 **/
	@SerializedName("descr")
	val descr: String?,
	/**
	 * Url
	 **/
	@SerializedName("site_url")
	val siteUrl: String?,
	/**
	 * Raw url
	 **/
	@SerializedName("site_url_raw")
	val siteUrlRaw: String?,
	/**
	 * Город
	 **/
	@SerializedName("city")
	val city: Long?,
	/**
	 * Активен
	 **/
	@SerializedName("active")
	val active: Boolean?,
	/**
	 * Публичный
	 **/
	@SerializedName("public")
	val isPublic: Boolean?,
	/**
	 * Подтверждено просмотром
	 **/
	@SerializedName("confirmed_view")
	val confirmedView: Boolean,
	/**
	 * Дата создания
	 **/
	@SerializedName("create_date")
	val createDate: Long?,
	/**
	 * Удален
	 **/
	@SerializedName("removed")
	val removed: Boolean?
)
