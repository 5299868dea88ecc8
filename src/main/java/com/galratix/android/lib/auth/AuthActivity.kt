/*
 * Runs one login or sign-up round trip and reports how it ended. generateUrl builds the start page
 * from the request type and the stored config, and AuthActivity opens it either in its own WebView
 * or in a custom tab launched on the first resume. Both modes reach handleRedirect, which
 * exchanges the authorization code for a token through the token service. Every outcome then
 * passes through complete, which lets only the first one reach AuthActivityObserver and finishes
 * the activity.
 */
package com.galratix.android.lib.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.browser.customtabs.CustomTabsIntent
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.service.ConfigService

/**
 * Picks the domain by isGeneral and the path by type, and puts client_id from the config on the
 * query. It then appends each webPageOptionList entry through Uri.Builder, which encodes it; for
 * example, an option lang=en on a LOGIN URL ends the query with client_id=<id>&lang=en.
 */
fun generateUrl(type: AuthenticationType, isGeneral: Boolean): String {
    // 設定から情報を取得
    val domain = if (isGeneral) "https://accounts.galratix.com" else "https://accounts.dmm.co.jp"
    val clientID = ConfigService.getConfig().clientID

    // 基本となるURL文字列
    val baseUrl = when (type) {
        // Only LOGIN asks for response_type=code; the REGISTER page gets just client_id.
        AuthenticationType.LOGIN -> "$domain/app/service/login/password?response_type=code&client_id=${clientID}"
        AuthenticationType.REGISTER -> "$domain/app/welcome/signup/email?client_id=${clientID}"
    }

    // ビルダーを構築し、パラメータを追加するために使う
    val builder = Uri.parse(baseUrl).buildUpon()

    // オプションのパラメータがあれば、ビルダーに追加する
    ConfigService.getConfig().webPageOptionList?.forEach { webPageOption ->
        builder.appendQueryParameter(webPageOption.key, webPageOption.value)
    }

    // URLを構築して返す
    return builder.build().toString()
}

/**
 * Shows the page of the [AuthenticationRequest] it is started with: in its own WebView when
 * "force_launch_web_view" is set, otherwise in a custom tab whose redirect comes back through
 * [onNewIntent]. Takes the authorization code from the redirect to Config.redirectUri, issues the
 * token and reports one outcome through [AuthActivityObserver], then finishes.
 */
class AuthActivity : Activity() {

    companion object {
        /**
         * These keys must match the strings DMMAuthSDK puts into the launching intent, or the
         * request reads as null.
         */
        private const val EXTRA_REQUEST = "authentication_request"
        private const val EXTRA_FORCE_WEB_VIEW = "force_launch_web_view"
        private const val PARAM_CODE = "code"
    }

    /** URL to open in a custom tab; null in web view mode. */
    private var tabUrl: String? = null
    /**
     * Set on the first resume in tab mode, so a later resume means the user has come back from the
     * tab.
     */
    private var isTabOpened = false
    private var isRedirected = false
    private var isCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The as? cast yields null both for a missing extra and for one of another type; either
        // way the activity cancels and finishes without showing anything.
        val request = intent.getSerializableExtra(EXTRA_REQUEST) as? AuthenticationRequest
        if (request == null) {
            cancel(TokenEventCancelReason.REQUEST_IS_NULL)
            return
        }
        val url = generateUrl(request.authenticationType, request.isGeneral)

        if (intent.getBooleanExtra(EXTRA_FORCE_WEB_VIEW, false)) {
            val webView = WebView(this)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = AuthWebViewClient()
            setContentView(webView)
            webView.loadUrl(url)
        } else {
            tabUrl = url
        }
    }

    override fun onResume() {
        super.onResume()
        val url = tabUrl ?: return
        if (!isTabOpened) {
            isTabOpened = true
            CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
        } else if (!isRedirected) {
            // Back from the tab without the redirect: the user closed it.
            cancel(TokenEventCancelReason.USER_OPERATION)
        }
    }

    /**
     * Android calls onNewIntent before onResume when the activity comes back, so isRedirected is
     * already true when onResume checks it; intents without data or with another URL are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data ?: return
        if (isRedirect(uri)) {
            handleRedirect(uri)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called: the back press is reported as a user cancel, and complete does the
        // finishing.
        cancel(TokenEventCancelReason.USER_OPERATION)
    }

    /**
     * A plain prefix test on the whole string, so any URL that begins with redirectUri matches,
     * whatever follows.
     */
    private fun isRedirect(uri: Uri) = uri.toString().startsWith(ConfigService.getConfig().redirectUri)

    private fun handleRedirect(uri: Uri) {
        // Set before the token call so that a resume while the token is being issued does not
        // count as a close.
        isRedirected = true
        val code = uri.getQueryParameter(PARAM_CODE)
        if (code.isNullOrEmpty()) {
            cancel(TokenEventCancelReason.NO_AUTH_CODE)
            return
        }
        ServiceLocator.provideTokenService(applicationContext).issueAccessToken(code, object : TokenEventListener {
            override fun onStartPublishToken() {
            }

            override fun onCompleteLogin(accessToken: String) {
                complete { AuthActivityObserver.notifySuccess(accessToken) }
            }

            override fun onFailedLogin(error: HttpError) {
                complete { AuthActivityObserver.notifyFailure(error) }
            }

            override fun onCancelLogin(reason: TokenEventCancelReason) {
                cancel(reason)
            }
        })
    }

    private fun cancel(reason: TokenEventCancelReason) {
        complete { AuthActivityObserver.notifyCancel(reason) }
    }

    /**
     * Reports the first outcome only, then finishes.
     */
    private fun complete(notify: () -> Unit) {
        // For example, once a back press has cancelled, a token result that arrives afterwards is
        // dropped.
        if (isCompleted) return
        isCompleted = true
        notify()
        finish()
    }

    private inner class AuthWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning true keeps the WebView from loading the redirect URL; every other URL
            // loads as usual.
            if (!isRedirect(request.url)) return false
            handleRedirect(request.url)
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // The page itself can't be reached (no such host, no connection).
            if (request.isForMainFrame) {
                // Every main-frame error is reported as UNKNOWN_HOST, whatever its error code;
                // failed subresources are ignored.
                cancel(TokenEventCancelReason.UNKNOWN_HOST)
            }
        }
    }
}
