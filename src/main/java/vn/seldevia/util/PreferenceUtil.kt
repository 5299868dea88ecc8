/*
 * Wraps one private SharedPreferences file with typed operators, used as pref[key] and pref[key] =
 * value; both are member extensions, so they are only in scope inside this class or a scope over
 * an instance of it.
 */
package vn.seldevia.util

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber

open class PreferenceUtil(private val context: Context) {

    private inline fun updatePreferences(
        preferences: SharedPreferences,
        function: (SharedPreferences.Editor) -> Unit
    ) {
        val editor = preferences.edit()
        function(editor)
        editor.apply()
    }

    fun defaultPref(): SharedPreferences {
        return context.getSharedPreferences("seldevia_ver1", Context.MODE_PRIVATE)
    }

    /**
     * The typed getter is chosen from the reified T; without a default, Int, Float and Long fall
     * back to -1 and Boolean to false. A value stored under another type makes the getter throw,
     * and the catch then returns defaultValue.
     */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        return try {
            when (T::class) {
                String::class -> getString(key, defaultValue as? String) as T?
                Int::class -> getInt(key, (defaultValue as? Int) ?: -1) as T?
                Boolean::class -> getBoolean(key, (defaultValue as? Boolean) ?: false) as T?
                Float::class -> getFloat(key, (defaultValue as? Float) ?: -1f) as T?
                Long::class -> getLong(key, (defaultValue as? Long) ?: -1L) as T?
                else -> defaultValue
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            defaultValue
        }
    }

    /**
     * Every write applies its own editor asynchronously; is String? also matches null, so a null
     * value removes the key, and unlisted types such as Double are silently ignored.
     */
    operator fun <T> SharedPreferences.set(key: String, value: T) {
        when (value) {
            is String? -> updatePreferences(this) { it.putString(key, value) }
            is Int -> updatePreferences(this) { it.putInt(key, value) }
            is Boolean -> updatePreferences(this) { it.putBoolean(key, value) }
            is Float -> updatePreferences(this) { it.putFloat(key, value) }
            is Long -> updatePreferences(this) { it.putLong(key, value) }
        }
    }
}
