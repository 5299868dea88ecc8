/*
 * Finds the browsers able to host Custom Tabs.
 */
package vn.seldevia.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsService

/**
 * The installed browsers that also serve Custom Tabs.
 */
fun getCustomTabsPackages(context: Context): List<ResolveInfo> {
    val packageManager = context.packageManager
    // Any https URI works for this query; it only makes every browser that handles web links
    // answer.
    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
    // MATCH_ALL also returns non-default handlers; each is kept only if its package resolves the
    // Custom Tabs service.
    return packageManager.queryIntentActivities(viewIntent, PackageManager.MATCH_ALL).filter {
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
            .setPackage(it.activityInfo.packageName)
        packageManager.resolveService(serviceIntent, 0) != null
    }
}
