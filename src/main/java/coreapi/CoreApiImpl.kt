/*
 * Sends HTTP requests to a backend through OkHttp and imports table data from successful responses
 * into a local database. request runs three steps in order: prepareRequest merges caller
 * parameters with interceptor values into a URL built from baseURL, folders and secretKey; execute
 * turns any HTTP outcome or exception into an ApiResponse; handleResponse saves a user id and
 * imports tables. The InterceptorChain in timestampStore is the shared state: Builder.build fills
 * it with parameter interceptors after construction. After a successful import, the chain's
 * requestCounter is updated with the response timestamp.
 */
package coreapi

import android.content.Context
import android.util.Log
import app.config.CacheConfig
import app.config.DefaultCacheConfig
import app.database.DatabaseHelper
import app.database.JsonRecordImporter
import app.interceptor.Interceptor
import app.interceptor.InterceptorChain
import app.interceptor.InterceptorInfo
import app.json.ApiResponse
import app.json.JsonLookup
import app.prefs.Preferences
import app.sync.UserSessionStore
import app.sync.getCurrentUserId
import app.sync.getTableData
import app.sync.hasTableData
import app.sync.toResult
import app.sync.withUrl
import denis.android.norradex.coreapi.cache.ImagePath
import com.google.gson.JsonParser
import network.CoreApiRequest
import network.HttpClientProvider
import network.MinRequestInfo
import network.RequestData
import network.RequestUrlBuilder
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import params.ApiVersionParam
import params.DeviceTypeParam
import params.LangParam
import params.TimestampParam
import params.UdidParam

/**
 * The constructor only stores its arguments; dbName and version are used solely by the lazy
 * apiClient.
 */
class CoreApiImpl(
    private val context: Context,
    private var baseURL: String,
    private val secretKey: String,
    dbName: String,
    version: Int
) : CoreApi {

    /**
     * DatabaseHelper is created on first access, which within request happens only when a
     * successful response carries table data to import.
     */
    val apiClient : DatabaseHelper by lazy {
        DatabaseHelper(context, dbName, version)
    }

    /**
     * Holds the user id saved by handleResponse and read back by getRequestTime.
     */
    private val requestTimePrefs = Preferences(context, "API_REQUESTS_TIME")

    private val uniqueIdPrefs = Preferences(context, "PREF_UNIQUE_ID.xml")

    /**
     * Backing store of timestampStore; it is declared above it because Kotlin runs property
     * initializers in order, so moving timestampStore higher would hand it an uninitialised
     * reference.
     */
    private val lastUpdatePrefs = Preferences(context, "API_LAST_TIME_UPDATE")

    private val commonPrefs = Preferences(context, "core_api_common")

    private val httpClient : OkHttpClient = HttpClientProvider.createHttpClient(context)

    /**
     * Content type for bodies built from passData.json in prepareRequest.
     */
    private val jsonMediaType: MediaType = MediaType.get("application/json; charset=utf-8")
    private val timestampStore = InterceptorChain(lastUpdatePrefs)
    /**
     * Runs the call synchronously, blocking the calling thread, and lets no Exception escape:
     * every outcome becomes an ApiResponse carrying a fixed message for its case.
     */
    private fun execute(request: Request) : ApiResponse {
        return try {
            Log.d("[CoreApi_]",
                "REQUEST TO ${request.url().url()} TIMED[${System.currentTimeMillis()}]"
            )
            val response = httpClient.newCall(request).execute()
            Log.d("[CoreApi_]",
                "REQUEST IS COMPLETED FOR ${request.url().url()} TIMED[${System.currentTimeMillis()}]"
            )
            when {
                // 500 and 404 are checked before isSuccessful, so each gets its own fixed message even if
                // isSuccessful would also match.
                response.code() == 500 -> {
                    // The body is closed because it is not read on this path; the success path
                    // instead reads it with string(), which consumes and closes it.
                    response.close()
                    ApiResponse.ErrorResponse("\u0421\u0435\u0440\u0432\u0435\u0440 \u0432\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d")
                }
                response.code() == 404 -> {
                    response.close()
                    ApiResponse.ErrorResponse("\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d")
                }
                // isSuccessful covers codes 200 to 299; a 2xx body that is not a JSON object makes
                // the parser or asJsonObject throw, which the inner catch turns into an error
                // response with the cause.
                response.isSuccessful -> {
                    try {
                        ApiResponse.createResponse(
                            JsonParser().parse(response.body()?.string()).asJsonObject
                        )
                    } catch (e: Exception) {
                        ApiResponse.ErrorResponse(
                            "\u041e\u0448\u0438\u0431\u043a\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0438 \u043e\u0442\u0432\u0435\u0442\u0430 \u0441\u0435\u0440\u0432\u0435\u0440\u0430",
                            cause = e
                        )
                    }
                }
                else -> {
                    // Any other status, for example 401 or 503, ends here with the same fixed
                    // message.
                    response.close()
                    ApiResponse.ErrorResponse("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043a \u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443")
                }
            }
        } catch (e: Exception) {
            // Reached when the call itself throws, for example on an I/O failure or timeout, and
            // keeps the exception as cause.
            ApiResponse.ErrorResponse("\u041e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043a \u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0443", cause = e)
        }
    }

    /**
     * Null keyValues gives an empty required list, and pairs for which requiredPair returns null
     * are dropped. The post-request parameters are only encoded into encodedParams, which must
     * exist before requestCounter.getInterceptor can produce its interceptor; the URL itself
     * receives the required pairs plus the pre-request interceptors and that counter interceptor.
     * Nothing is sent here.
     */
    private fun prepareRequest(passData: CoreApiRequest) : RequestData {
        val urlBuilder = RequestUrlBuilder(baseURL, passData.folders, secretKey)
        val minRequestInfo = MinRequestInfo(passData.folders, passData.keyValues)

        // Параметры запроса из passData
        val requiredParams = passData.keyValues
            ?.mapNotNull { InterceptorInfo.requiredPair(it) }
            ?: emptyList()

        // 1. Загружаем активные params
        val activeParams = requiredParams + InterceptorInfo.fromInterceptors(
            timestampStore.getPostRequestInterceptors(minRequestInfo)
        )

        // 2. Кодируем актуальный текст запроса
        val encodedParams = InterceptorInfo.toQueryString(activeParams)

        // 3. Интерцептор для закодированного текста запроса
        val currentCounter = timestampStore.requestCounter
            .getInterceptor(encodedParams)

        // 4. Параметры для URL запроса
        val updatedList = requiredParams + InterceptorInfo.fromInterceptors(
            timestampStore.getPreRequestInterceptors(minRequestInfo) + currentCounter
        )

        val httpUrl = urlBuilder.buildUrl(updatedList)
        val customHttpMethod = passData.customHttpMethod
        val multipartBody = passData.multipartBody
        val requestBody : RequestBody? = passData.body
        val jsonData = passData.json
        // The branches are checked in this order: custom method with multipart, plain multipart,
        // raw body, JSON, then GET. customHttpMethod is ignored without a multipart body, so
        // customHttpMethod "PUT" with only json is still sent as POST.
        val request = when {
            (!customHttpMethod.isNullOrEmpty() && multipartBody != null) -> {
                buildCustomRequest(httpUrl, customHttpMethod, multipartBody)
            }
            multipartBody != null -> {
                buildPostRequest(httpUrl, multipartBody)
            }
            requestBody != null -> {
                buildPostRequest(httpUrl, requestBody)
            }
            jsonData != null -> {
                val body = RequestBody.create(jsonMediaType, jsonData)
                buildPostRequest(httpUrl, body)
            }
            else -> {
                buildGetRequest(httpUrl)
            }
        }
        // The URL string comes from the same HttpUrl the Request uses, so the logged and returned
        // URL matches what is sent.
        return RequestData(httpUrl.url().toString(), request, encodedParams)
    }

    private fun buildGetRequest(httpUrl: HttpUrl): Request {
        return Request.Builder().url(httpUrl).build()
    }

    private fun buildPostRequest(httpUrl: HttpUrl, body: RequestBody): Request {
        return Request.Builder().url(httpUrl).post(body).build()
    }

    /**
     * OkHttp's method() throws IllegalArgumentException when a body is given with GET or HEAD;
     * since this runs inside prepareRequest, before execute's try, such an exception reaches the
     * caller of request.
     */
    private fun buildCustomRequest(httpUrl: HttpUrl, httpMethod: String, requestBody: RequestBody?): Request {
        return Request.Builder().method(httpMethod, requestBody).url(httpUrl).build()
    }

    /**
     * Turns the ApiResponse stored on requestInfo into a JsonLookup; a null response gives a fixed
     * error result.
     */
    private fun handleResponse(
        requestInfo: RequestData,
        passData: CoreApiRequest
    ) : JsonLookup {

        return requestInfo.response?.let { data: ApiResponse ->
            data.requestedURL = requestInfo.url
            // If saving the user id throws, the return inside this inline let leaves
            // handleResponse at once with an error result and skips the table import.
            data.getCurrentUserId()?.let { userId ->
                try {
                    UserSessionStore.setSavedUserId(
                        requestTimePrefs,
                        userId
                    )
                } catch (e: Exception) {
                    return JsonLookup.ErrorResult("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435", e)
                }
            }
            val saveTo = passData.beforeSave
            val hasTable = data.hasTableData()
            // Only a SuccessResponse with table data is imported; any other response is converted
            // directly with toResult().
            if (hasTable && data is ApiResponse.SuccessResponse) {
                Log.d("[CoreApi_]",
                    "NEED SAVE FOR ${requestInfo.url} TIMED[${System.currentTimeMillis()}]"
                )
                val result = JsonRecordImporter.importJson(apiClient, data.getTableData())
                // The counter entry is written only when storageKey is set and the import
                // succeeded, so a failed import leaves the stored value unchanged.
                if (requestInfo.storageKey != null && result is JsonLookup.JsonHolder) {
                    timestampStore.requestCounter
                        .setCount(requestInfo.storageKey, data.timestamp)
                }
                Log.d("[CoreApi_]",
                    "SAVED FOR ${requestInfo.url} TIMED[${System.currentTimeMillis()}]"
                )
                // On success the response is converted with toResult(true); otherwise the
                // importer's own error result is returned in place of the response.
                return if (result is JsonLookup.JsonHolder) data.toResult(true) else result
            } else {
                data.toResult()
            }
        } ?: JsonLookup.ErrorResult("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u0430\u043d\u043d\u044b\u0435")
    }

    /**
     * Builds an image path from the same base URL, folders and key without sending anything.
     * Caller pairs go through optionalPair instead of requiredPair, and only getActiveInterceptors
     * is used, with no counter interceptor.
     */
    override fun getImagePath(passData: CoreApiRequest) : ImagePath {
        val urlBuilder = RequestUrlBuilder(baseURL, passData.folders, secretKey)
        val minRequestInfo = MinRequestInfo(passData.folders, passData.keyValues)

        // 1. Загружаем params из passData как optional
        val optionalParams = passData.keyValues
            ?.mapNotNull { InterceptorInfo.optionalPair(it) }
            ?: emptyList()

        // 2. Загружаем активные params
        val activeParams = optionalParams + InterceptorInfo.fromInterceptors(
            timestampStore.getActiveInterceptors(minRequestInfo)
        )

        val updatedList = activeParams
        return urlBuilder.buildImagePath(updatedList)
    }

    /**
     * Sends a single device_token pair to the system/set_device_token folders and skips
     * handleResponse, so no user id is saved and no table is imported; withUrl attaches the
     * request URL to the result.
     */
    override fun setDeviceToken(device_token: String) : ApiResponse {
        val apiRequest = prepareRequest(CoreApiRequest(folders = listOf(
            "system",
            "set_device_token"),
            keyValues = listOf("device_token" to device_token)
        ))
        return execute(apiRequest.request).withUrl(apiRequest.url)
    }

    override fun request(passData: CoreApiRequest): JsonLookup {
        val apiRequest = prepareRequest(passData)
        // The response is stored on the RequestData because handleResponse reads it from there,
        // together with the URL and storage key.
        apiRequest.response = execute(apiRequest.request)
        return handleResponse(apiRequest, passData)
    }

    /**
     * Returns the value that handleResponse saves through UserSessionStore.setSavedUserId into
     * requestTimePrefs.
     */
    override fun getRequestTime(): Long {
        return UserSessionStore.getSavedUserId(requestTimePrefs)
    }

    override fun getCommonPrefs(): Preferences {
        return commonPrefs
    }

    /**
     * Runs the full prepareRequest, including the counter interceptor, but never sends the
     * request.
     */
    override fun getRequestUrl(passData: CoreApiRequest) : String {
        val url = prepareRequest(passData).url
        Log.d("[CoreApi_]", "REQUEST : $url")
        return url
    }

    /**
     * Collects settings and interceptors for CoreApiImpl; each setter returns the builder for
     * chaining.
     */
    class Builder {

        private var context: Context? = null
        private var baseUrl: String? = null
        private var secretKey: String? = null
        private var dbName: String? = null
        private var version: Int? = null
        private var appKey: String? = null

        /**
         * Used only to construct the UdidParam in build.
         */
        private var cacheConfig: CacheConfig = DefaultCacheConfig()

        fun setContext(c: Context) = apply { this.context = c }

        fun setBaseUrl(u: String) = apply { this.baseUrl = u }

        fun setSecretKey(k: String) = apply { this.secretKey = k }

        fun setDbName(n: String) = apply { this.dbName = n }

        fun setVersion(v: Int) = apply { this.version = v }

        fun setAppKey(a: String) = apply { this.appKey = a }

        private val interceptors = arrayListOf<Interceptor>()
        /**
         * Holds a LangParam, which build places last among the default interceptors.
         */
        private var loggingInterceptor: Interceptor = LangParam()

        /**
         * Interceptors added here keep their call order and follow the defaults in the chain.
         */
        fun addInterceptors(vararg interceptor: Interceptor) = apply {
            interceptors.addAll(interceptor)
        }

        /**
         * Throws unless all six setters were called. A nested class may read the private members
         * of its outer class in Kotlin, which lets build reach timestampStore, context and
         * uniqueIdPrefs on the new instance.
         */
        fun build() : CoreApiImpl {
            if (
                context == null ||
                baseUrl == null ||
                secretKey == null ||
                dbName == null ||
                version == null ||
                appKey == null
            ) {
                throw Exception("Noy enough params to create Core Api")
            }
            val coreApiImpl = CoreApiImpl(context!!, baseUrl!!, secretKey!!, dbName!!, version!!)
            // Параметры по умолчанию идут перед добавленными через addInterceptors
            val defaultParams = listOfNotNull(
                DeviceTypeParam(),
                TimestampParam(),
                appKey?.let { ApiVersionParam(it) },
                loggingInterceptor,
            )
            coreApiImpl.timestampStore.UDIDInterceptor =
                UdidParam(
                    coreApiImpl.context,
                    coreApiImpl.uniqueIdPrefs,
                    cacheConfig
                )
            // The chain receives its interceptors only here, after construction, so an instance
            // made with the constructor alone has none of these parameters added.
            coreApiImpl.timestampStore.addInterceptors(defaultParams + interceptors)

            return coreApiImpl
        }
    }

    companion object
}
