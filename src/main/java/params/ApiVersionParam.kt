/*
 * Request parameter named v whose value is the API version given at construction; it is never
 * cacheable.
 */
package params

import app.interceptor.Interceptor

open class ApiVersionParam(private val apiVersion: String) : Interceptor {

    override fun isCacheable(): Boolean = false

    override fun getName(): String = "v"

    override fun value(): String = apiVersion
}
