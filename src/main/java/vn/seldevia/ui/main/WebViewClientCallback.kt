/*
 * Lets CustomWebViewClient report navigation, page start and finish, network errors and HTTP
 * errors to the home screen. Every argument is nullable, so implementations have to handle missing
 * values.
 */
package vn.seldevia.ui.main

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * Page events that CustomWebViewClient forwards to the home screen.
 */
interface WebViewClientCallback {
    fun doUpdateVisitedHistory(url: String?)
    fun onPageStart(url: String?)
    fun onPageFinished(url: String?)
    fun onPageError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    fun onHTTPError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)
}
