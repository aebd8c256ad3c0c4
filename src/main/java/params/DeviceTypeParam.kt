/*
 * Request parameter device_type whose value is always android and which opts out of caching.
 */
package params

import app.interceptor.Interceptor

open class DeviceTypeParam() : Interceptor {

    override fun isCacheable(): Boolean {
        return false
    }

    override fun getName(): String {
        return "device_type"
    }

    override fun value(): String {
        return "android"
    }
}
