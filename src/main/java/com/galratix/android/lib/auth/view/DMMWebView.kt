/*
 * Loads a URL only after a session has been obtained, adding session headers to the request. Each
 * constructor replaces the user agent through overrideUserAgent, then creates the DMMAuthSDK used
 * for sessions. loadUrlWithSession gives the SDK a wrapping listener; on completion it stores the
 * session, loads the page with two headers, notifies the caller and logs cookies. Start, cancel
 * and failure events are only forwarded to the optional caller listener, so on cancel or failure
 * no page is loaded.
 */
package com.galratix.android.lib.auth.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.galratix.android.lib.auth.DMMAuthSDK
import com.galratix.android.lib.auth.ServiceLocator
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.SessionEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID

class DMMWebView : WebView {

    private val sdk: DMMAuthSDK

    companion object {
        private val LOG_TAG: String = DMMWebView::class.java.simpleName
        /**
         * Header whose value is the session's uniqueId.
         */
        private const val REQ_INTS_KEY = "SMARTPHONE_REQ_INTS"
        private const val APP_KEY = "SMARTPHONE_APP"
        private const val APP_VALUE = "DMM-APP"
    }

    constructor(context: Context) : super(context) {
        // ユーザーエージェントをOverride
        settings.userAgentString = overrideUserAgent(context, settings.userAgentString, LOG_TAG)

        sdk = DMMAuthSDK(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // ユーザーエージェントをOverride
        settings.userAgentString = overrideUserAgent(context, settings.userAgentString, LOG_TAG)

        sdk = DMMAuthSDK(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // ユーザーエージェントをOverride
        settings.userAgentString = overrideUserAgent(context, settings.userAgentString, LOG_TAG)

        sdk = DMMAuthSDK(context)
    }

    /**
     * セッションハンドリングを行いながらWebViewをロードする
     *
     * @param url           セッションハンドリングを行いたいURL
     * @param listener      セッションのイベントを受け取るリスナー
     */
    @JvmOverloads
    fun loadUrlWithSession(url: String, listener: SessionEventListener? = null) {

        // Wraps the caller's listener so the page load happens inside the completion callback.
        val sessionListener = object : SessionEventListener {
            override fun onCompleteSession(result: SessionID) {
                // The session is stored in the SDK before the page request is made.
                sdk.setDMMSession(result)

                // For uniqueId "abc" the request sends SMARTPHONE_REQ_INTS: abc and
                // SMARTPHONE_APP: DMM-APP.
                val headers = mapOf(
                    REQ_INTS_KEY to result.uniqueId,
                    APP_KEY to APP_VALUE
                )
                loadUrl(url, headers)

                // The caller hears of completion only after loading has started.
                listener?.onCompleteSession(result)

                ServiceLocator.provideCookieService(context).showLog()
            }

            override fun onCancelSessions(reason: SessionEventCancelReason) {
                listener?.onCancelSessions(reason)
            }

            override fun onFailedSession(error: HttpError) {
                listener?.onFailedSession(error)
            }

            override fun onStartSession() {
                listener?.onStartSession()
            }
        }

        // セッション取得処理
        sdk.issueSessionID(sessionListener)
    }

}
