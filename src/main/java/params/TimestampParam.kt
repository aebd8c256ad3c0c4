/*
 * Required request parameter ts holding the current Unix time in whole seconds; it is never cached
 * or retried.
 */
package params

import app.interceptor.Interceptor

open class TimestampParam() : Interceptor {

    override fun isRequired(): Boolean = true

    override fun isRetryable(): Boolean = false

    override fun isCacheable(): Boolean = false

    override fun getName(): String {
        return "ts"
    }

    /**
     * Integer division drops the milliseconds, so 1700000000999 ms becomes "1700000000".
     */
    override fun value(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }
}
