/*
 * Keeps values in SharedPreferences: a missing boolean reads false and a missing link reads null.
 * Saves go through apply, so reads see them at once while the disk write happens later.
 */
package unnamed

import android.content.SharedPreferences

/** The values the app keeps between launches. */
interface Prefs {
    fun getBoolean(key: String): Boolean
    fun readLink(): String?
    fun save(value: String, key: String)
    fun save(value: Boolean, key: String)

    class Base(private val preferences: SharedPreferences) : Prefs {
        override fun getBoolean(key: String) = preferences.getBoolean(key, false)
        // The link is read only under attr_link, so storing it means save(link, "attr_link"), with
        // the value before the key.
        override fun readLink(): String? = preferences.getString("attr_link", null)
        override fun save(value: String, key: String) = preferences.edit().putString(key, value).apply()
        override fun save(value: Boolean, key: String) = preferences.edit().putBoolean(key, value).apply()
    }
}
