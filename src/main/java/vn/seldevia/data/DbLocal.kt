/*
 * Typed accessors over PreferenceUtil's default preferences file; each read gives a fallback, and
 * each write goes through the indexed set operator.
 */
package vn.seldevia.data

import android.content.Context
import vn.seldevia.NotifyKey
import vn.seldevia.PreferencesConfigs
import vn.seldevia.util.PreferenceUtil

/**
 * The app's preferences store: every value lives in PreferenceUtil's default file.
 */
class DbLocal(context: Context) : PreferenceUtil(context) {

    /**
     * The ?: "" covers a null from the preference getter, so callers always get a String; empty
     * means no UUID has been saved yet.
     */
    fun getUUIDAndroid(): String = defaultPref()[PreferencesConfigs.UUID_ANDROID, ""] ?: ""

    fun saveUUIDAndroid(uuid: String) {
        defaultPref()[PreferencesConfigs.UUID_ANDROID] = uuid
    }

    val domainTest: String
        get() = defaultPref()[PreferencesConfigs.CHANGE_DOMAIN_TEST, ""] ?: ""

    fun saveDomainTest(domain: String) {
        defaultPref()[PreferencesConfigs.CHANGE_DOMAIN_TEST] = domain
    }

    val apiTest: String
        get() = defaultPref()[PreferencesConfigs.CHANGE_API_TEST, ""] ?: ""

    fun saveApiTest(api: String) {
        defaultPref()[PreferencesConfigs.CHANGE_API_TEST] = api
    }

    /**
     * True until the debug screen has been left once.
     */
    val isAppDebugFirstRun: Boolean
        get() = defaultPref()[PreferencesConfigs.KEY_FIRST_RUN, true] ?: true

    /**
     * Writes false, which turns isAppDebugFirstRun off; nothing in this class sets it back to
     * true.
     */
    fun saveAppDebugFirstRun() {
        defaultPref()[PreferencesConfigs.KEY_FIRST_RUN] = false
    }

    /**
     * Only ever writes true; this class has no getter or reset for the key.
     */
    fun setIsEnableTerms() {
        defaultPref()[PreferencesConfigs.IS_ENABLE_TERMS] = true
    }

    /**
     * One of the LoginMode values; empty when no login mode was saved.
     */
    val loginMode: String
        get() = defaultPref()[PreferencesConfigs.LOGIN_MODE, ""] ?: ""

    fun saveLoginMode(mode: String) {
        defaultPref()[PreferencesConfigs.LOGIN_MODE] = mode
    }

    /**
     * The device token uses a NotifyKey key but lives in the same default file.
     */
    fun getDeviceToken(): String = defaultPref()[NotifyKey.KEY_NOTIFICATION_DEVICE_TOKEN, ""] ?: ""

    fun saveDeviceToken(token: String) {
        defaultPref()[NotifyKey.KEY_NOTIFICATION_DEVICE_TOKEN] = token
    }

    /**
     * Defaults to false, so a fresh install reads as no purchase running.
     */
    fun getPurchaseRunning(): Boolean = defaultPref()[PreferencesConfigs.KEY_PURCHASE_RUNNING, false] ?: false

    fun savePurchaseRunning(isRunning: Boolean) {
        defaultPref()[PreferencesConfigs.KEY_PURCHASE_RUNNING] = isRunning
    }
}
