/*
 * OkHttp interceptor created through a Builder that takes only a context; intercept hands the
 * chain's response back as is.
 */
package interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that passes every request through unchanged.
 */
class LoggingInterceptor(context: Context, collector: Any? = null, maxContentLength: Any? = null,
                   headersToRedact: Any? = null, alwaysReadResponseBody: Any? = null) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    /**
     * build passes only the context, so the other constructor arguments keep their null defaults.
     */
    class Builder(
        private val context: Context,
    ) {
        fun build(): LoggingInterceptor {
            return LoggingInterceptor(context)
        }
    }
}
