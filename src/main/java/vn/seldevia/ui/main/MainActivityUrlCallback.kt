/*
 * Stores a reported URL as the activity's currentUrl only while the screen is alive and only when
 * the URL is non-null and different.
 */
package vn.seldevia.ui.main

import vn.seldevia.extension.isScreenAlive

internal class MainActivityUrlCallback(private val mainActivity: MainActivity) : (String?) -> Unit {
    override fun invoke(url: String?) {
        mainActivity.apply {
            if (activity.isScreenAlive && url != null && currentUrl != url) {
                currentUrl = url
            }
        }
    }
}
