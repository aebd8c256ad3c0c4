/*
 * Process-wide holder for a per-install unique ID and a saved user ID, both kept in Preferences.
 * The unique ID is looked up in memory, then in the store, and is generated and saved only when
 * both are empty.
 */
package app.sync

import android.content.Context

import app.ids.UniqueIdGenerator

import app.prefs.Preferences

object UserSessionStore {
    private var cachedUniqueId: String? = null

    /**
     * Synchronized so that concurrent first calls cannot each generate and store a different ID.
     */
    @Synchronized
    fun getOrCreateUniqueId(
        context: Context,
        systemStore: Preferences,
        generator: UniqueIdGenerator
    ): String {
        if (cachedUniqueId == null) {
            cachedUniqueId = systemStore.getString("PREF_UNIQUE_ID")
        }
        if (cachedUniqueId == null) {
            cachedUniqueId = generator.generateId(context)
            systemStore.putString("PREF_UNIQUE_ID", cachedUniqueId!!)
        }
        return cachedUniqueId.toString()
    }

    fun getSavedUserId(store: Preferences): Long {
        // Returns 0 when no user ID has been saved.
        return store.getLong("SAVED_USER_ID") ?: 0L  }

    fun setSavedUserId(store: Preferences, userId: Long) {
            store.putLong("SAVED_USER_ID", userId)
        }
}
