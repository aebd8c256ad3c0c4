/*
 * Wraps a parsed server JSON reply as either a success or an error result. The companion's
 * createResponse is the entry point: a top-level "status" equal to "ok" yields SuccessResponse
 * with the "now" timestamp, and anything else yields ErrorResponse with the message read from
 * data.message. Both variants keep the whole object and read its "data" section through shared
 * getters.
 */
package app.json

import com.google.gson.JsonObject

// ApiResponse - вся что связано с ответом сервера, данные, метаданные.
sealed class ApiResponse(private val jsonData: JsonObject?, var requestedURL: String?) {

    // Для удобства доступа к данным
    val data: JsonObject? get() = try {
        // asJsonObject throws when "data" is not an object, for example a string or an array, so
        // that case yields null.
        jsonData?.get("data")?.asJsonObject
    } catch (e: Exception) {
        null
    }
    // Данные без поля table_data
    val tableData: JsonObject? get() = data?.deepCopy()?.also {
        // Works on a deep copy, so removing table_data leaves the stored response untouched.
        if (it.has("table_data")) {
            it.remove("table_data")
        }
    }
    /**
     * Checks only that the key exists, so a "data" holding JSON null or a non-object still gives
     * true while data is null.
     */
    fun hasData(): Boolean = jsonData?.has("data") ?: false

    class SuccessResponse(
        val timestamp: Long,    // метаданные
        jsonData: JsonObject?,  // данные сервера
        requestedURL: String?
    ) : ApiResponse(jsonData, requestedURL)

    class ErrorResponse(
        val error: String,
        jsonData: JsonObject? = null,
        requestedURL: String? = null,
        var cause: Throwable? = null,
    ) : ApiResponse(jsonData, requestedURL)
    val isSuccess: Boolean; get() = this is SuccessResponse
    val isSuccessWithData: Boolean; get() = isSuccess && hasData()


    /**
        Фабрика для создания ответов из JSON
     */
    companion object ResponseFactory {


        /** Безопасное извлечение сообщения об ошибке */
        private fun JsonObject.extractMessage(): String {
            val v = this.get("data")?.takeIf { it.isJsonObject }?.asJsonObject?.get("message")?.asString
            return v ?: "Неизвестная ошибка"
        }

        /** Безопасное извлечение времени (для JsonObject) */
        private fun JsonObject.extractTimestamp(): Long {
            // A missing "now" gives 0, but a present value that is not numeric makes asLong throw
            // instead of falling back.
            return if (this.has("now")) this.get("now").asLong else 0L
        }

        /** Проверка статуса успеха */
        private fun JsonObject.isStatusOk(): Boolean = get("status")?.asString == "ok"

        fun createResponse(jsonObject: JsonObject, requestedURL: String? = null): ApiResponse {
            // Both a missing status and any value other than "ok" lead to ErrorResponse.
            return if(jsonObject.isStatusOk()) {
                val time = jsonObject.extractTimestamp()
                SuccessResponse(time, jsonObject, requestedURL)
            } else {
                val message = jsonObject.extractMessage()
                ErrorResponse(message, jsonObject, requestedURL)
            }
        }
    }
}
