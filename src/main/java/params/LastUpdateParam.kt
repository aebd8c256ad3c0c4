/*
 * Optional, non-retryable request parameter last_update carrying the time string passed to the
 * constructor.
 */
package params

import app.interceptor.Interceptor

class LastUpdateParam(private val time: String) : Interceptor {

    override fun isRequired(): Boolean {
        return false
    }

    override fun isRetryable(): Boolean {
        return false
    }

    override fun getName(): String {
        return "last_update"
    }

    /**
     * The string is returned unchanged, so the caller decides its format.
     */
    override fun value(): String {
        return time
    }
}
