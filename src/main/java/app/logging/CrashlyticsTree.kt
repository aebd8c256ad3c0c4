/*
 * Forwards Timber calls above INFO to Crashlytics as recorded exceptions, with priority, tag and
 * message attached as custom keys.
 */
package app.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * A tree that reports warnings and errors to Crashlytics.
 */
class CrashlyticsTree : Timber.Tree() {
    private val PRIORITY_KEY = "priority"
    private val TAG_KEY = "tag"
    private val MESSAGE_KEY = "message"

    /**
     * Log errors to crashlytics.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // WARN, ERROR and ASSERT get past this check.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return

        // Without a throwable, the message is wrapped in a plain Exception, so each reported call
        // has something to record.
        val throwable: Throwable = t ?: Exception(message)

        // The keys are set before recordException so this report carries them.
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey(PRIORITY_KEY, priority)
            tag?.let { setCustomKey(TAG_KEY, it) }
            setCustomKey(MESSAGE_KEY, message)
            recordException(throwable)
        }
    }
}
