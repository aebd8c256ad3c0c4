/*
 * Builds signed request URLs from a fixed base, folder list and secret. Parameters are turned into
 * a query string, appended after the folder path, and followed by a token that TokenSigner
 * computes over the relative path, the query and the secret. The secret is signed but never sent.
 * The image variant also derives a cache key from the retryable parameters only.
 */
package network

import app.interceptor.InterceptorInfo
import app.token.TokenSigner
import denis.android.norradex.coreapi.cache.ImagePath
import okhttp3.HttpUrl

class RequestUrlBuilder(
    private val base: String,
    private val folders: List<String>,
    private val secret: String
) {
    /**
     * For example, folders ["a","b"] give "a/b/?" and none give "?". The base is concatenated
     * directly, so it must supply its own trailing separator.
     */
    private fun folderPath() = if (folders.isEmpty())  "?" else folders.joinToString("/") + "/" + "?"

    /**
     * An empty list throws. A null from HttpUrl.parse reaches the elvis and throws too.
     */
    fun buildUrl(data: List<InterceptorInfo>): HttpUrl =
        if (data.isEmpty()) {
            throw IllegalStateException("InterceptorData have to be set")
        } else {
            val dataString = InterceptorInfo.toQueryString(data)
            val absoluteUrl = base + folderPath() + dataString
            // the token signs the relative path together with the secret
            val forSigningUrl = '/' + folderPath() + dataString + secret
            // The token joins with '&' because the query string already follows the '?'.
            val tokenPart = "&token=" + TokenSigner.sign(forSigningUrl)

            HttpUrl.parse(absoluteUrl + tokenPart)?.newBuilder()?.build()
        } ?: throw IllegalStateException("Can't parse url to create http request")

    fun buildImagePath(dateImage: List<InterceptorInfo>): ImagePath =
        if (dateImage.isEmpty()) {
            throw IllegalStateException("InterceptorData have to be set")
        } else {
            val dateImageString = InterceptorInfo.toQueryString(dateImage)
            val absoluteUrl = base + folderPath() + dateImageString
            // Image requests that differ only in non-retryable parameters get the same cache key.
            val dateRetryableString = InterceptorInfo.toQueryString(dateImage.filter { it.isRetryable() })
            val imageCacheKey = "get_image:$dateRetryableString"
            val forSigningUrl = '/' + folderPath() + dateImageString + secret
            val tokenPart = "&token=" + TokenSigner.sign(forSigningUrl)

            ImagePath(absoluteUrl + tokenPart, imageCacheKey)
        }
}
