/*
 * Request parameter res, the screen width divided by 1080 pixels; it is never cacheable.
 */
package params

import android.content.Context
import app.interceptor.AbstractInterceptor

open class ResolutionParam(private val context: Context) : AbstractInterceptor() {

    override fun isCacheable(): Boolean = false

    override fun getName(): String = "res"

    /**
     * For example, a 1440-pixel-wide screen gives 1440 / 1080f = 1.3333334; any exception while
     * reading display metrics yields "1.0".
     */
    override fun value(): String = try {
        (context.resources.displayMetrics.widthPixels / 1080f).toString()
    } catch (ex: Exception) {
        "1.0"
    }
}
