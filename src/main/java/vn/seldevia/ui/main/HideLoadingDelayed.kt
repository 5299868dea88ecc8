/*
 * Suspending block that waits one second and then calls hideLoading on the given MainActivity.
 */
package vn.seldevia.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HideLoadingDelayed(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000) // always 1s
        activity.hideLoading()
    }
}
