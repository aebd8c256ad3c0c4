package app.favorites

import app.backend.ChatApiClient
import k6.l_2
import k6.n_2

/**
 * Adding and removing share one endpoint, where toggle 1 adds and 0 removes. Addresses are keyed
 * by address_id, brands by brand_id.
 */
fun ChatApiClient.addFavoriteAddress(address: Long) =
    executeJson("manage_favorites", params = arrayOf("address_id" to address.toString(), "toggle" to "1"))

fun ChatApiClient.removeFavoriteAddress(address: Long) =
    executeJson("manage_favorites", params = arrayOf("address_id" to address.toString(), "toggle" to "0"))

fun ChatApiClient.addFavoriteBrand(brand: String) =
    executeJson("manage_favorites", params = arrayOf("brand_id" to brand, "toggle" to "1"))

fun ChatApiClient.removeFavoriteBrand(brand: String) =
    executeJson("manage_favorites", params = arrayOf("brand_id" to brand, "toggle" to "0"))

/**
 * Значение по ключу name, если ключ есть и элемент проходит проверку, иначе null
 */
fun l_2.findActiveFavorite(name: String): n_2? =
    if (D(name) && B(name).w()) C(name) else null
