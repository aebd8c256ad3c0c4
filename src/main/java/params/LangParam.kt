/*
 * Request parameter lang with the constant value ru; it overrides only the name and the value.
 */
package params

import app.interceptor.Interceptor

open class LangParam() : Interceptor {

    override fun getName(): String {
        return "lang"
    }

    override fun value(): String {
        return "ru"
    }
}
