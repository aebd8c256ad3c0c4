package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * A named SharedPreferences file with the typed reads and writes the app uses.
 */
class Preferences(context: Context, name: String) {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** Null when nothing is stored under the key. */
    fun getLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun get(key: String): String? = getString(key)

    fun put(key: String, value: Int) = putString(key, value.toString())

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
