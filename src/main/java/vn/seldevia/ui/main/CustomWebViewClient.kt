/*
 * Forwards WebView page events to a WebViewClientCallback held through a weak reference, so this
 * client does not keep its host alive. History, page start, page finish and load error events are
 * dropped when the callback has been collected or is an Activity that is finishing or destroyed.
 * HTTP errors skip that check.
 */
package vn.seldevia.ui.main

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

class CustomWebViewClient(webViewClientCallback: WebViewClientCallback) : WebViewClient() {

    private val callbackRef = WeakReference(webViewClientCallback)

    /**
     * A callback that is not an Activity counts as present for as long as it is still reachable.
     */
    private fun isHostGone(): Boolean =
        callbackRef.get().let { callback ->
            callback == null || callback is Activity &&
                    (callback.isFinishing || callback.isDestroyed)
        }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (isHostGone()) return
        callbackRef.get()?.doUpdateVisitedHistory(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (isHostGone()) return
        callbackRef.get()?.onPageFinished(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (isHostGone()) return
        callbackRef.get()?.onPageStart(url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if (isHostGone()) return
        callbackRef.get()?.onPageError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // No host check here, so HTTP errors reach the callback even while an Activity host is
        // finishing; only a collected callback stops them, through the safe call.
        callbackRef.get()?.onHTTPError(view, request, errorResponse)
    }
}
