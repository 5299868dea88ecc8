package com.galratix.android.lib.auth.pref

import android.content.Context

/**
 * Class for wrapping [SharedPreferences] for tokens.
 */

public class TokenPreferences(context: Context) : Preferences(context) {

    /**
     * The file name matches SessionIdPreferences, so tokens and session IDs live in one file.
     */
    companion object {
        private const val prefsName = "dmmAuthSdk"
        const val KEY_TOKEN = "spAccessToken"
        const val KEY_REFRESH_TOKEN = "spRefreshToken"
        const val KEY_ID_TOKEN = "spIdToken"
        const val KEY_TOKEN_SCOPE = "spAccessTokenScope"
        const val KEY_TOKEN_TYPE = "spAccessTokenType"
        const val KEY_TOKEN_EXPIRE = "spAccessTokenExpire"
    }

    override val name: String = prefsName

    /**
     * Clear preferences.
     */
    public fun clear() {
        // Clears the whole shared file, which also drops the secure and unique IDs.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Access token.
     */
    public fun getAccessToken(): String? {
        // Returns null when nothing is stored yet or after clear().
        return sharedPreferences.getString(KEY_TOKEN, null)
    }

    /**
     * Refresh token.
     */
    public fun getRefreshToken(): String? {
        return sharedPreferences.getString(KEY_REFRESH_TOKEN, null)
    }

    /**
     * ID Token.
     */
    public fun getIdToken(): String? {
        return sharedPreferences.getString(KEY_ID_TOKEN, null)
    }

    /**
     * The scope of token.
     */
    public fun getAccessTokenScope(): String? {
        return sharedPreferences.getString(KEY_TOKEN_SCOPE, null)
    }

    /**
     * Token type.
     */
    public fun getAccessTokenType(): String? {
        return sharedPreferences.getString(KEY_TOKEN_TYPE, null)
    }

    /**
     * Token expire second. This value will be null if the stored value is -1.
     */
    public fun getAccessTokenExpire(): Int? {
        val sp = sharedPreferences
        // -1 stands for "not stored", so a real expiry of -1 is also reported as null.
        val value = sp.getInt(KEY_TOKEN_EXPIRE, -1)
        return if (value == -1) null else value
    }

    /**
     * Set access token. This value is retrieved from API response, activity result or raw string of [getAccessToken].
     */
    public fun putAccessToken(token: String) {
        // apply() writes asynchronously; a read right after on the same instance still sees the
        // new value in memory.
        sharedPreferences.edit().putString(KEY_TOKEN, token).apply()
    }

    /**
     * Set refresh token. This value is retrieved from API response, activity result or raw string of [getRefreshToken].
     */
    public fun putRefreshToken(token: String) {
        sharedPreferences.edit().putString(KEY_REFRESH_TOKEN, token).apply()
    }

    /**
     * Set ID token. This value is retrieved from API response, activity result or raw string of [getIdToken].
     */
    public fun putIdToken(token: String) {
        sharedPreferences.edit().putString(KEY_ID_TOKEN, token).apply()
    }

    /**
     * Set token scope. This value is retrieved from API response, activity result or raw string of [getAccessTokenScope].
     */
    public fun putAccessTokenScope(scope: String) {
        sharedPreferences.edit().putString(KEY_TOKEN_SCOPE, scope).apply()
    }

    /**
     * Set token type. This value is retrieved from API response, activity result or raw string of [getAccessTokenType].
     */
    public fun putAccessTokenType(type: String) {
        sharedPreferences.edit().putString(KEY_TOKEN_TYPE, type).apply()
    }

    /**
     * Set token expire in seconds. This value is retrieved from API response, activity result or [Int] version of [getAccessTokenExpire].
     */
    public fun putAccessTokenExpire(expire: Int) {
        // Storing -1 makes getAccessTokenExpire return null, as if no expiry had been stored.
        sharedPreferences.edit().putInt(KEY_TOKEN_EXPIRE, expire).apply()
    }
}
