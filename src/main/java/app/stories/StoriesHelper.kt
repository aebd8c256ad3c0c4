/*
 * Reads story settings from AppSettings and records which stories were shown in the API's common
 * preferences. A story's flag lives under story_id_key_ followed by its id, for example
 * story_id_key_42.
 */
package app.stories

import app.backend.ChatApiClient
import app.prefs.Preferences
import app.settings.AppSettings
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class StoriesHelper(private val settingsModel : AppSettings, api: ChatApiClient) {

    private val prefs: Preferences = api.getApi().getCommonPrefs()

    private fun getSettingsDisplayTime() : Long {
        return settingsModel.storyDisplaySeconds
    }

    /**
     * Reads the same key that markStoryShown writes, so the two keys must stay identical.
     */
    fun isStoryShown(id : Long) : Boolean {
        return prefs.getBoolean("story_id_key_$id")
    }

    // Reads the configured display time on a background dispatcher.
    suspend fun getDisplayTimeSuspend() : Int = suspendCancellableCoroutine { cont ->
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            // The Long seconds value is narrowed with toInt, and values outside Int range wrap.
            // The launched job belongs to a new scope, not to the caller's.
            cont.resume(getSettingsDisplayTime().toInt())
        }
    }

    fun getDisplayTime() : Long {
        return settingsModel.mainPageMaxStoriesCount
    }

    fun isStoriesEnabled() : Boolean {
        return settingsModel.isStoriesWidgetShown
    }

    /**
     * Only ever writes true; nothing here clears the flag.
     */
    fun markStoryShown(id : Long) {
        prefs.setBoolean("story_id_key_$id", true)
    }

}
