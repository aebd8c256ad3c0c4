/*
 * Forwards every call to Timber's global logger. Many of the names are aliases for the same Timber
 * call, for example error, logError, logException and logThrowable all go to Timber.e. Nothing is
 * written until plant has added at least one tree.
 */
package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber.
 */
object Logger {
    /**
     * Both properties return the object itself, so Logger.instance.log and Logger.log do the same
     * thing.
     */
    val instance: Logger
        get() = this
    val logger: Logger
        get() = this

    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    fun log(message: String?) = Timber.d(message)
    fun log(priority: Int, t: Throwable) = Timber.log(priority, t)
    fun debug(message: String) = Timber.d(message)
    fun debug(t: Throwable) = Timber.d(t)
    fun d(t: Throwable) = Timber.d(t)
    fun logDebug(message: String) = Timber.d(message)
    /**
     * The message is a format string filled from args by Timber.
     */
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun logInfo(message: String) = Timber.i(message)
    fun logMessage(message: String?) = Timber.i(message)
    fun warn(t: Throwable) = Timber.w(t)
    fun logWarning(message: String) = Timber.w(message)
    fun e(message: String) = Timber.e(message)
    fun error(message: String) = Timber.e(message)
    fun error(t: Throwable) = Timber.e(t)
    fun logError(message: String) = Timber.e(message)
    fun logError(t: Throwable) = Timber.e(t)
    fun logException(t: Throwable) = Timber.e(t)
    fun logThrowable(t: Throwable) = Timber.e(t)
}
