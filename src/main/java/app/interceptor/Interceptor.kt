package app.interceptor

import network.MinRequestInfo

//mixin, InterceptorDefaults
interface Interceptor {
    fun isOptional(): Boolean
    fun isActive(): Boolean
    fun appliesTo(miniData: MinRequestInfo): Boolean
    fun isPreRequest(): Boolean
    fun isPostRequest(): Boolean
    fun isRetryable(): Boolean
    fun getName(): String
    fun value():String


    /**
     * Default answers that implementations can delegate to. Every check returns true except
     * isOptional, which returns false.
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
