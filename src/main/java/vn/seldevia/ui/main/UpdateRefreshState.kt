package vn.seldevia.ui.main

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps a counter of overlapping loading states; refresh stays off until every "true" is matched
 * by another value.
 */
internal class UpdateRefreshState(val value: String, val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Count loading states reported by the page
        val isLoadingOn = (value == "true")
        if (isLoadingOn) {
            activity.loadingCount++
            // Disable SwipeRefreshLayout
            activity.swipeRefreshLayout.isEnabled = false
        } else {
            activity.loadingCount--
            if (activity.loadingCount < 0) {
                activity.loadingCount = 0
            }
            if (activity.loadingCount == 0) {
                // Enable SwipeRefreshLayout only when scrolled to the top
                activity.swipeRefreshLayout.isEnabled = (activity.vWebView.scrollY == 0)
            }
        }
    }
}
