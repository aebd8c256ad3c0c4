/*
 * Function giving a lazily produced value, plus an isInitialized flag for whether it is set.
 */
package app.concurrency

interface LazyValue<T> : () -> T  {

    val isInitialized: Boolean
}
