/*
 * Models the outcome of a JSON lookup. ErrorResult carries an error message, a cause and the raw
 * response, while JsonHolder wraps a mutable object with an enabled flag and typed getters. The
 * getters look keys up through getJsonValue and turn both missing keys and failed conversions into
 * null.
 */
package app.json

import com.google.gson.JsonElement
import com.google.gson.JsonObject

sealed class JsonLookup {

    // Расширения для безопасного извлечения
    fun JsonObject.hasKey(key: String): Boolean = isJsonObject && asJsonObject.has(key)

    fun JsonObject.getJsonValue(key: String): JsonElement? {
        return if (hasKey(key)) {
            try {
                get(key)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Результат обработки JSON с ошибкой
     */
    data class ErrorResult(
            val error: String = "",
            val cause: Throwable? = null,
            val jsonResponse: JsonObject? = null
    ) : JsonLookup()

    /**
     * Обёртка для JSON с флагом активности
     */
     class JsonHolder : JsonLookup() {

         var isEnabled: Boolean =
            true // флаг активности
         var json: JsonObject = JsonObject()

         fun getIntValue(key: String): Int? = try {
             // For example, a value "abc" under the key makes asInt throw, so null is returned.
             json.getJsonValue(key)?.asInt
         } catch (e: Exception) {
             null
         }

         fun getStringValue(key: String): String? = try {
             json.getJsonValue(key)?.asString
         } catch (e: Exception) {
             null
         }

     }
}
