/*
 * Builds the user agent string with the app appended, and falls back to the bare package name when
 * the version cannot be read.
 */
package com.galratix.android.lib.auth.view

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

/**
 * Appends the host app's package name and version to [userAgent], so the pages can tell which app
 * loads them; [tag] is the log tag.
 */
internal fun overrideUserAgent(context: Context, userAgent: String?, tag: String): String {
    val versionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
    // Example: package a.b at version 1.2 gives "a.b/1.2". It is appended after a space, or used
    // alone when the given agent is null or blank.
    val appAgent = if (versionName == null) context.packageName else "${context.packageName}/$versionName"
    val overridden = if (userAgent.isNullOrBlank()) appAgent else "$userAgent $appAgent"
    Log.i(tag, "User-Agent: $overridden")
    return overridden
}
