/*
 * Captures an interceptor's name, value and flags once, at construction, so later answers from
 * that interceptor are not seen. The companion turns lists of these into a query string and wraps
 * bare name/value pairs as required or optional entries.
 */
package app.interceptor

import network.MinRequestInfo

class InterceptorInfo(interceptor: Interceptor) {
    private val name = interceptor.getName()
    private val value = interceptor.value()
    private val postRequest = interceptor.isPostRequest()
    private val active = interceptor.isActive()
    private val retryable = interceptor.isRetryable()



    fun isRetryable(): Boolean {
        return retryable
    }

    fun getName(): String {
        return name
    }

    fun getValue(): String {
        return value
    }

    companion object {
        /**
         * Joins each entry as name=value with '&' and applies no URL encoding, e.g. entries (a,1)
         * and (b,2) give "a=1&b=2".
         */
        fun toQueryString(list: List<InterceptorInfo>) =
            list.joinToString("&") { "${it.getName()}=${it.getValue()}" }

        fun fromInterceptors(list: List<Interceptor>) =
            list.map(::InterceptorInfo)

        /**
         * Anonymous interceptor with every flag true except isOptional, spelling out the same
         * values the Interceptor defaults would give.
         */
        fun requiredPair(pair: Pair<String, String>) =
            InterceptorInfo(object : Interceptor{
                override fun isOptional() = false
                override fun isActive(): Boolean = true
                override fun appliesTo(miniData: MinRequestInfo): Boolean = true
                override fun isPreRequest(): Boolean = true
                override fun isPostRequest(): Boolean = true
                override fun isRetryable(): Boolean = true
                override fun getName(): String = pair.first
                override fun value(): String = pair.second
            })

        /**
         * Through AbstractInterceptor this entry is optional and neither pre- nor post-request;
         * isActive, appliesTo and isRetryable keep their default true.
         */
        fun optionalPair(pair: Pair<String, String>) =
            InterceptorInfo(object : AbstractInterceptor() {
                override fun getName() = pair.first
                override fun value() = pair.second
            })

    }
}
