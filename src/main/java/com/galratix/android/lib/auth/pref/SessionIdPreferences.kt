package com.galratix.android.lib.auth.pref

import android.content.Context

/**
 * Class for wrapping [SharedPreferences] for session id.
 */

class SessionIdPreferences(context: Context) : Preferences(context) {

    /**
     * Shares the file "dmmAuthSdk" with TokenPreferences, so both classes read and write the same
     * store.
     */
    companion object {
        private const val prefsName = "dmmAuthSdk"
        const val KEY_SECURE_ID = "spSecureId"
        const val KEY_UNIQUE_ID = "spUniqueId"
    }

    override val name: String = prefsName

    /**
     * Clear preferences.
     */
    fun clear() {
        // Clears every key in the shared file, so stored tokens are removed along with the session
        // IDs.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Secure ID in session ID.
     */
    fun getSecureId(): String? {
        // Returns null when no secure ID has been stored yet or after clear().
        return sharedPreferences.getString(KEY_SECURE_ID, null)
    }

    /**
     * Unique ID in session ID.
     */
    fun getUniqueId(): String? {
        return sharedPreferences.getString(KEY_UNIQUE_ID, null)
    }

    /**
     * Set secure ID. This value is retrieved from API response, activity result or raw string of [getSecureId].
     */
    fun putSecureId(id: String) {
        sharedPreferences.edit().putString(KEY_SECURE_ID, id).apply()
    }

    /**
     * Set unique ID. This value is retrieved from API response, activity result or raw string of [getUniqueId].
     */
    fun putUniqueId(id: String) {
        sharedPreferences.edit().putString(KEY_UNIQUE_ID, id).apply()
    }
}
