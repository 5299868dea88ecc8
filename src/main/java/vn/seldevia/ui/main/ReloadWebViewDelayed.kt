/*
 * Suspending block that waits 250 ms and then reloads the current page in the activity's WebView.
 */
package vn.seldevia.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ReloadWebViewDelayed(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(250)
        activity.vWebView.reload()
    }
}
