/*
 * Declares a named interceptor that yields a string value, with flags that default through the
 * InterceptorDefaults object: every flag defaults to true except isOptional, which defaults to
 * false.
 */
package app.interceptor

import network.MinRequestInfo

//mixin, InterceptorDefaults
interface Interceptor {
    fun isOptional(): Boolean = InterceptorDefaults.isOptional(this)
    fun isActive(): Boolean = InterceptorDefaults.isActive(this)
    fun appliesTo(miniData: MinRequestInfo): Boolean = InterceptorDefaults.appliesTo(this, miniData)
    /**
     * Goes through isRequired, which in turn asks InterceptorDefaults.isPreRequest, so overriding
     * isRequired alone changes this flag; isCacheable feeds isPostRequest in the same way.
     */
    fun isPreRequest(): Boolean = isRequired()
    fun isPostRequest(): Boolean = isCacheable()
    fun isRetryable(): Boolean = InterceptorDefaults.isRetryable(this)
    fun isRequired(): Boolean = InterceptorDefaults.isPreRequest(this)
    fun isCacheable(): Boolean = InterceptorDefaults.isPostRequest(this)
    fun getName(): String
    fun value():String


    /**
     * Every helper ignores its arguments and returns a constant, so the defaults are the same for
     * any interceptor and any MinRequestInfo.
     */
    object InterceptorDefaults{
        fun isOptional(interceptor: Interceptor) = false
        fun appliesTo(interceptor: Interceptor, miniData: MinRequestInfo) = true
        fun isActive(interceptor: Interceptor) = true
        fun isPreRequest(interceptor: Interceptor) = true
        fun isPostRequest(interceptor: Interceptor) = true
        fun isRetryable(interceptor: Interceptor) = true
    }
}
