/*
 * Suspending block that waits 300 ms and then calls hideLoading on the given MainActivity.
 */
package vn.seldevia.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HideLoadingShortDelay(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(300) // always 0.3s
        activity.hideLoading()
    }

}
