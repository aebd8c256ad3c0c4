package app.ids

import android.content.Context

/** Makes the device's unique id (udid), generated once and then kept in preferences. */
interface UniqueIdGenerator {
    fun generateId(context: Context): String
}
