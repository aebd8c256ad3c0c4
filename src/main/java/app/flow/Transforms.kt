package app.flow

import logging.Logger
import wc.j_2
import wc.k_2

/**
 * Maps each element, logging and skipping the ones whose transform throws.
 */
fun <T : Any, R : Any> j_2<T>.mapSafely(transform: (value: T) -> R?): j_2<R> {
    return k_2.v(this) { value ->
        try {
            transform(value)
        } catch (e: Exception) {
            Logger.d(e)
            // Null marks a failed element; only Exception is caught, so Errors still propagate.
            null
        }
    }
}
