/*
 * Request parameter udid whose value comes from UserSessionStore.getOrCreateUniqueId, given the
 * application context, the preferences and the id generator; it is never cacheable.
 */
package params

import android.content.Context
import app.interceptor.Interceptor
import app.sync.UserSessionStore
import app.ids.UniqueIdGenerator
import app.prefs.Preferences

class UdidParam(
    private val context: Context,
    private val store: Preferences,
    private val generator: UniqueIdGenerator,
) : Interceptor {

    override fun isCacheable(): Boolean {
        return false
    }

    override fun getName(): String {
        return "udid"
    }

    /**
     * Uses applicationContext rather than the given context, so an Activity context passed in is
     * not handed to the store.
     */
    override fun value(): String {
        return UserSessionStore.getOrCreateUniqueId(
            context.applicationContext,
            store,
            generator
        )
    }
}
