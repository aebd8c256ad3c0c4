/*
 * Adds Kotlin extensions. Four ChatApiClient calls go to the "manage_favorites" function and send
 * an address or brand id, with toggle "1" to add and "0" to remove. A Gson lookup returns a field
 * only when that field holds a primitive.
 */
package app.favorites

import app.backend.ChatApiClient
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

fun ChatApiClient.addFavoriteAddress(address: Long) =
    callFunction("manage_favorites", *arrayOf("address_id" to address.toString(), "toggle" to "1"))

fun ChatApiClient.removeFavoriteAddress(address: Long) =
    callFunction("manage_favorites", *arrayOf("address_id" to address.toString(), "toggle" to "0"))

fun ChatApiClient.addFavoriteBrand(brand: String) =
    callFunction("manage_favorites", *arrayOf("brand_id" to brand, "toggle" to "1"))

fun ChatApiClient.removeFavoriteBrand(brand: String) =
    callFunction("manage_favorites", *arrayOf("brand_id" to brand, "toggle" to "0"))

/**
 * Значение по ключу name, если ключ есть и элемент проходит проверку, иначе null
 */
fun JsonObject.findActiveFavorite(name: String): JsonPrimitive? =
    if (has(name) && get(name).isJsonPrimitive()) getAsJsonPrimitive(name) else null
