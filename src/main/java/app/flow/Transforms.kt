package app.flow

import logging.Logger
import kotlin.sequences.Sequence
import kotlin.sequences.mapNotNull

/**
 * Maps each element, logging and skipping the ones whose transform throws.
 */
fun <T : Any, R : Any> Sequence<T>.mapSafely(transform: (value: T) -> R?): Sequence<R> {
    return this.mapNotNull { value ->
        try {
            transform(value)
        } catch (e: Exception) {
            Logger.d(e)
            // Null marks a failed element; only Exception is caught, so Errors still propagate.
            null
        }
    }
}

/**
 * The list form of [Sequence.mapSafely].
 */
fun <T : Any, R : Any> Iterable<T>.mapSafely(transform: (value: T) -> R?): List<R> =
    asSequence().mapSafely(transform).toList()
