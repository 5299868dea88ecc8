package com.galratix.android.lib.auth.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * Abstract class to wrap [SharedPreferences] with common name and [Context].
 */
abstract class Preferences(private val context: Context) {

    /**
     * Get SharedPreferences.
     * @return SharedPreference that get Preference name and [Context].
     */
    protected val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Get Preference name.
     */
    protected abstract val name: String
}
