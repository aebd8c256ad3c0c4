/*
 * Contract for the backend client: build request and image URLs, send requests, register a device
 * token, and expose the common Preferences and a saved value.
 */
package coreapi

import denis.android.norradex.coreapi.cache.ImagePath
import app.json.ApiResponse
import app.json.JsonLookup
import app.prefs.Preferences
import network.CoreApiRequest

interface CoreApi {

    fun getImagePath(passData: CoreApiRequest): ImagePath

    fun setDeviceToken(device_token: String) : ApiResponse

    fun request(passData: CoreApiRequest): JsonLookup

    fun getRequestTime() : Long

    fun getCommonPrefs(): Preferences

    fun getRequestUrl(passData: CoreApiRequest) : String
}
