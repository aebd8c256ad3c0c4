package interceptor

import android.content.Context
import hd.g0_2
import hd.y_2

/**
 * Interceptor that passes every request through unchanged.
 */
class LoggingInterceptor(context: Context, collector: Any? = null, maxContentLength: Any? = null,
                   headersToRedact: Any? = null, alwaysReadResponseBody: Any? = null) : y_2 {
    override fun a(chain: y_2.a_2): g0_2 {
        return chain.d(chain.e())
    }

    /**
     * Builder only forwards context; every other constructor parameter keeps its null default.
     */
    class Builder(
        private val context: Context,
    ) {
        fun build(): LoggingInterceptor {
            return LoggingInterceptor(context)
        }
    }
}
