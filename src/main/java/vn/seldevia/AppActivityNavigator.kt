/*
 * Starts the debug, first or main screen and finishes the calling activity. Main-screen starts can
 * carry notification extras. Opens http(s) links in the first Custom Tabs package found, or else
 * through a plain view intent.
 */
package vn.seldevia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import timber.log.Timber
import vn.seldevia.extension.getCustomTabsPackages
import vn.seldevia.ui.first.DebugActivity
import vn.seldevia.ui.first.FirstActivity
import vn.seldevia.ui.main.MainActivity

object AppActivityNavigator {

    fun gotoDebugScreen(context: Activity) {
        val intent = DebugActivity.createIntent(context)
        context.startActivity(intent)
        // Finishing after starting means Back does not return to the launching screen.
        context.finish()
    }

    fun gotoFirstScreen(context: Activity) {
        val intent = FirstActivity.createIntent(context)
        context.startActivity(intent)
        context.finish()
    }

    fun gotoHomeScreen(context: Activity, dataNotification: Bundle? = null) {
        val intent = MainActivity.createIntent(context)
        // All keys of the notification bundle are copied onto the main-screen intent.
        dataNotification?.let {
            intent.putExtras(dataNotification)
        }
        context.startActivity(intent)
        context.finish()
    }

    fun openBrowserCustomTab(context: Activity, url: String) {
        // Links that URLUtil.isNetworkUrl rejects open nothing and log nothing.
        if (URLUtil.isNetworkUrl(url)) {
            if (getCustomTabsPackages(context).isNotEmpty()) {
                // The package list is fetched again here, and its first entry pins the tab to that
                // browser package.
                val customTabsPackage = getCustomTabsPackages(context).first()

                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.intent.data = url.toUri()
                customTabsIntent.intent.`package` = customTabsPackage.activityInfo.packageName
                customTabsIntent.launchUrl(context, url.toUri())
            } else {
                startViewIntent(context, url)
            }
        }
    }

    /**
     * Any exception, such as no activity to handle the link, is logged and not rethrown.
     */
    private fun startViewIntent(activity: Activity, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, url.toUri())
            activity.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
