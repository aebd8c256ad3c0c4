/*
 * Describes one call to the core API: its path folders, optional query pairs, optional raw, JSON
 * or multipart bodies, an optional BeforeSaveCallback and an optional HTTP method override. Every
 * field has a default.
 */
package network

import app.json.BeforeSaveCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody

data class CoreApiRequest(
    val folders: List<String> = listOf(),
    val keyValues: List<Pair<String, String>>? = null,
    val body: RequestBody? = null,
    val json: String? = null,
    val multipartBody: MultipartBody? = null,
    val beforeSave: BeforeSaveCallback? = null,
    val customHttpMethod: String? = null
)
