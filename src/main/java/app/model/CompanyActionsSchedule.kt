package app.model

import com.google.gson.annotations.SerializedName

/**
 * Расписание мероприятий
 **/
data class CompanyActionsSchedule (
	/**
	 * Идентификатор
	 **/
	@SerializedName("id")
	val id: Long? = null,
	/**
	 * Мероприятие
	 **/
	@SerializedName("action")
	val action: Long? = null,
	/**
	 * Дата начала
	 **/
	@SerializedName("begin_date")
	val beginDate: Long? = null,
	/**
	 * Дата завершения
	 **/
	@SerializedName("end_date")
	val endDate: Long? = null,
	/**
	 * Отключено
	 **/
	@SerializedName("off")
	val off: Boolean? = null,
	/**
	 * Удалено
	 **/
	@SerializedName("removed")
	val removed: Boolean? = null
)
