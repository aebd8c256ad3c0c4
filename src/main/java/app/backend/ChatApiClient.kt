/*
 * Builds CoreApi requests from a folder path, key-value pairs and an optional form or multipart
 * body, grouped under the "data", "functions" and "system" folders. The request helpers pass each
 * JSON response through UpdateChecker.handleState before returning it. The ChatApi methods are
 * built on these helpers. Image paths, stored preferences, the widget URL, the session token and
 * the server time go straight to CoreApi and skip that step.
 */
package app.backend

import app.json.ApiResponse
import app.json.JsonLookup
import app.sync.buildFormBody
import app.update.UpdateChecker
import com.google.firebase.analytics.FirebaseAnalytics
import coreapi.CoreApi
import denis.android.norradex.coreapi.cache.ImagePath
import chat.ChatApi
import java.io.File
import network.CoreApiRequest
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * All server communication goes through [CoreApi].
 */
class ChatApiClient(
    private val api: CoreApi,
    private val postInterrupter: UpdateChecker,
    val firebaseAnalytics: FirebaseAnalytics
) : ChatApi {

    /**
     * Every request-building helper below returns its response through this call, so UpdateChecker
     * can act on the server state before callers read it.
     */
    private fun interrupt(response: JsonLookup): JsonLookup =
        postInterrupter.handleState(response)

    /**
     * Calls data/get_image with the type and the id as a string, for example type=chat_image and
     * id=42.
     */
    fun getImagePath(type: String, id: Long): ImagePath? =
        api.getImagePath(CoreApiRequest(folders = listOf("data", "get_image"), keyValues = listOf("type" to type, "id" to id.toString())))

    /** Returns null for a missing or zero id. */
    fun imagePathOrNull(type: String, id: Long?): ImagePath? =
        if (id != null && id != 0L) getImagePath(type, id) else null

    fun storeInt(key: String, value: Int) {
        api.getCommonPrefs().put(key, value)
    }

    /**
     * Returns null when the common prefs hold no value for the key.
     */
    fun getStoredInt(key: String): Int? = api.getCommonPrefs().get(key)?.toInt()

    /**
     * Calls getRequestUrl rather than request, so no response passes through the interrupt step.
     */
    fun getGameWidget(): String? =
        api.getRequestUrl(CoreApiRequest(folders = listOf("widget", "game"), keyValues = listOf("game_name" to "chance")))

    fun getSession(token: String): ApiResponse? = api.setDeviceToken(token)

    fun setupUser(): JsonLookup = callSystem("setup_user")

    fun deleteAccount(): JsonLookup = callSystem("delete_account")

    fun getServerTime(): Long = api.getRequestTime()

    /**
     * Resolves to data/get with the single pair name=chat_page.
     */
    override fun getChatPage(): JsonLookup = getData("name" to "chat_page")

    /**
     * The key-value pairs keep the order in which they are passed.
     */
    fun callData(method: String, vararg additional: Pair<String, String>, body: FormBody? = null): JsonLookup =
        interrupt(api.request(CoreApiRequest(folders = listOf("data", method), keyValues = additional.toList(), body = body)))
    
    fun getData(vararg additional: Pair<String, String>, body: FormBody? = null): JsonLookup = callData("get", *additional, body = body)

    /**
     * A null map sends no key-value pairs. Otherwise the pairs follow the map's iteration order.
     */
    fun callFunctions(method: String, additional: Map<String, String>?, body: FormBody? = null): JsonLookup {
        val keyValues = additional?.map { it.key to it.value } ?: emptyList()
        return interrupt(api.request(CoreApiRequest(folders = listOf("functions", method), keyValues = keyValues, body = body)))
    }

    fun callFunction(method: String, vararg additional: Pair<String, String>, body: FormBody? = null): JsonLookup =
        interrupt(api.request(CoreApiRequest(folders = listOf("functions", method), keyValues = additional.toList(), body = body)))

    /** Sends a multipart request to a `functions` method. */
    fun uploadMultipart(method: String, httpMethod: String? = null, multipartBody: MultipartBody? = null): JsonLookup =
        interrupt(api.request(CoreApiRequest(folders = listOf("functions", method), multipartBody = multipartBody, customHttpMethod = httpMethod)))

    fun callSystem(method: String, vararg additional: Pair<String, String>, body: FormBody? = null): JsonLookup =
        interrupt(api.request(CoreApiRequest(folders = listOf("system", method), keyValues = additional.toList(), body = body)))

    /**
     * An id of zero returns null without a request.
     */
    override fun getChatImage(id: Long): ImagePath? = imagePathOrNull("chat_image", id)

    /**
     * The text goes to functions/chat_send as the form field "message".
     */
    override fun sendChatMessage(text: String): JsonLookup {
        val body = buildFormBody("message" to text)
        return callFunction("chat_send", body = body)
    }

    /**
     * Uses the same chat_send endpoint as text messages. The file is sent as the "attachment"
     * part, declared as image/jpeg, with the full path as its file name.
     */
    override fun sendChatImage(imagePath: String): JsonLookup {
        val mediaType = MediaType.parse("image/jpeg")
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("attachment", imagePath, RequestBody.create(mediaType, File(imagePath)))
            .build()

        return uploadMultipart("chat_send", multipartBody = multipartBody)
    }

    /**
     * The six values are sent to scan_cheque_qr as key-value pairs in a fixed order.
     */
    fun scanCheque(
        t: String, s: String, fn: String,
        i: String, fp: String, n: String
    ): JsonLookup = callFunction(
        "scan_cheque_qr",
        "t" to t, "s" to s, "fn" to fn,
        "i" to i, "fp" to fp, "n" to n
    )

    /**
     * Hits the same endpoint as scanCheque, taking its key-value pairs from a map instead.
     */
    fun scanChequeQr(params: Map<String, String>): JsonLookup =
        callFunctions("scan_cheque_qr", params, body = null)



    /**
     * Returns the underlying [CoreApi].
     */
    fun getApi(): CoreApi = api
}
