/*
 * Base for optional interceptors: it fixes isOptional to true and isPreRequest and isPostRequest
 * to false, so subclasses can only enter InterceptorChain through the optional branch of
 * getActiveInterceptors.
 */
package app.interceptor

import network.MinRequestInfo

abstract class AbstractInterceptor : Interceptor {
    final override fun isOptional() = true
    override fun isActive() = Interceptor.InterceptorDefaults.isActive(this)
    override fun appliesTo(miniData: MinRequestInfo) = Interceptor.InterceptorDefaults.appliesTo(this, miniData)
    final override fun isPreRequest() = false
    final override fun isPostRequest() = false
    override fun isRetryable() = Interceptor.InterceptorDefaults.isRetryable(this)
}
