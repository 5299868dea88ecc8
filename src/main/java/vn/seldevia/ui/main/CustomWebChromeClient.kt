package vn.seldevia.ui.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Holds the callback weakly so a pending WebView callback cannot keep a finished Activity alive.
 */
class CustomWebChromeClient(webChromeClientCallback: WebChromeClientCallback) : WebChromeClient() {

    private val callbackRef = WeakReference(webChromeClientCallback)

    private fun isHostGone(): Boolean =
        callbackRef.get().let { callback ->
            callback == null || callback is Activity &&
                    (callback.isFinishing || callback.isDestroyed)
        }

    override fun onCreateWindow(
        webView: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // Returning false tells the WebView that no new window was created, so the page's popup
        // request is dropped.
        if (isHostGone()) return false
        val hitTestResult = webView.hitTestResult
        // The link under the last touch is opened externally, so "open in new window" links leave
        // the app; a link that no installed app handles is dropped.
        val extra = hitTestResult.extra
        if (extra != null) {
            try {
                webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(extra)))
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }
        return false
    }
}
