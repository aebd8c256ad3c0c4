/*
 * Logs a request state only when it is missing or an error, and RequestLogger simply forwards to
 * the top-level function.
 */
package app.util

import app.json.JsonLookup
import logging.Logger

fun logRequestState(state: JsonLookup?) {
    when (state) {
        null -> Logger.logMessage("EMPTY STATE OF REQUEST")
        is JsonLookup.ErrorResult -> {
            // A cause takes precedence over the error text.
            if (state.cause != null)
                Logger.logThrowable(state.cause)
            else
                Logger.logMessage(state.error)
        }
        else -> {
        }
    }
}

object RequestLogger {
    fun logRequestState(state: JsonLookup?) = app.util.logRequestState(state)
}
