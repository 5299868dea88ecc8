/*
 * Suspending block that points the activity's WebView at about:blank.
 */
package vn.seldevia.ui.main

import kotlinx.coroutines.CoroutineScope

internal class LoadBlankPage(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.vWebView.loadUrl("about:blank")
    }
}
