/*
 * Ties a built OkHttp request to its URL and an optional storage key. response is var so it can be
 * filled in later.
 */
package network

import app.json.ApiResponse
import okhttp3.Request

data class RequestData(
    val url: String,
    val request: Request,
    val storageKey: String? = null,
    var response: ApiResponse? = null
)
