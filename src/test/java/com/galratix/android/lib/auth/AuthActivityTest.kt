/*
 * Robolectric tests of the auth SDK's AuthActivity. Each test makes the SDK start the activity and
 * builds it from the started intent. It then feeds in a redirect, either as a new intent (tab
 * flow) or through the WebView's client (in-app flow). Finally it checks the outcome the Recorder
 * captured and the SDK's getters. SdkTestHost is reset before every test and provides the config,
 * the gateway that issues codes, and an await helper for results that arrive later.
 */
package com.galratix.android.lib.auth

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class AuthActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the SDK is built on first use inside a test, after setUp has run.
     */
    private val sdk by lazy { DMMAuthSDK(app) }
    /**
     * Collects the outcome a flow reports. Tests that run several flows use a new Recorder for
     * each.
     */
    private val recorder = Recorder()

    @Before
    fun setUp() = SdkTestHost.setUp()

    /** Starts the AuthActivity the SDK asked for. */
    private fun startAuthActivity(): ActivityController<AuthActivity> =
        Robolectric.buildActivity(AuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()

    /**
     * Appends a query to the configured redirect URI, so the activity sees it as the redirect back
     * to the app.
     */
    private fun redirect(query: String) = Uri.parse(SdkTestHost.config.redirectUri + query)

    /**
     * Takes the first child of the content view, so the in-app flow must make its WebView the
     * activity's root view.
     */
    private fun webViewOf(activity: AuthActivity) =
        activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView

    /**
     * A minimal main-frame GET redirect request, used to call the client's callbacks directly.
     */
    private fun pageRequest(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loginScreen_opensLoginPageInTab_redirectCodeGivesTokenAndGetters() {
        sdk.launchLoginScreen(true, recorder)
        val controller = startAuthActivity()
        // startAuthActivity already took the SDK's intent, so the next started activity is the
        // browser tab the activity opened.
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(generateUrl(AuthenticationType.LOGIN, true), tab.dataString)
        assertTrue(tab.dataString!!.startsWith("https://accounts.galratix.com/app/service/login/password?response_type=code"))

        // The redirect comes back as a new intent carrying a code from the gateway, the way a
        // browser would return it.
        controller.newIntent(Intent(Intent.ACTION_VIEW, redirect("?code=" + SdkTestHost.gateway.authorize("user-1"))))
        SdkTestHost.await { recorder.outcome != null }

        // The outcome handed to the recorder is the same token the SDK now holds.
        assertEquals(sdk.accessToken, recorder.outcome)
        assertTrue(sdk.isAuthorized)
        assertEquals("user-1", sdk.userId)
        assertEquals(SdkTestHost.config.clientID, sdk.idToken?.audience)
        assertEquals("Bearer", sdk.tokenType)
        // The expiry is in seconds since the epoch and must be more than an hour ahead.
        assertTrue(sdk.tokenExpire!! > System.currentTimeMillis() / 1000 + 3600)
        // Success finishes the activity and removes its observer.
        assertTrue(controller.get().isFinishing)
        assertFalse(AuthActivityObserver.hasObserver())
    }

    @Test
    fun registerScreen_opensSignUpPage_redirectCodeGivesToken() {
        sdk.launchRegisterScreen(false, recorder)
        val controller = startAuthActivity()
        assertEquals(generateUrl(AuthenticationType.REGISTER, false), shadowOf(app).nextStartedActivity.dataString)
        assertTrue(generateUrl(AuthenticationType.REGISTER, false).startsWith("https://accounts.dmm.co.jp/app/welcome/signup/email?client_id="))

        controller.newIntent(Intent(Intent.ACTION_VIEW, redirect("?code=" + SdkTestHost.gateway.authorize("new-user"))))
        SdkTestHost.await { recorder.outcome != null }

        assertEquals(sdk.accessToken, recorder.outcome)
        assertEquals("new-user", sdk.userId)
    }

    @Test
    fun loginInWebView_loadsPageInOwnWebView_redirectIsTakenFromIt() {
        sdk.launchLoginScreenForIntent(true, recorder)
        val activity = startAuthActivity().get()
        val webView = webViewOf(activity)
        // In this mode no tab is started; the login page loads in the activity's own WebView.
        assertEquals(generateUrl(AuthenticationType.LOGIN, true), shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        // A non-redirect URL is left to the WebView (false). Only the redirect is intercepted
        // (true).
        assertFalse(client.shouldOverrideUrlLoading(webView, pageRequest(Uri.parse("https://accounts.galratix.com/next"))))

        val code = SdkTestHost.gateway.authorize("user-2")
        assertTrue(client.shouldOverrideUrlLoading(webView, pageRequest(redirect("?code=$code"))))
        SdkTestHost.await { recorder.outcome != null }

        assertEquals(sdk.accessToken, recorder.outcome)
        assertEquals("user-2", sdk.userId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backAndClosedTab_cancelWithUserOperation() {
        sdk.launchLoginScreen(true, recorder)
        val activity = startAuthActivity().get()
        // Calls the deprecated onBackPressed directly to act as the back key.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertEquals(TokenEventCancelReason.USER_OPERATION, recorder.outcome)
        assertTrue(activity.isFinishing)

        // the tab closed without a redirect: the activity comes back to the front
        val closed = Recorder()
        sdk.launchLoginScreen(true, closed)
        // Pausing and resuming without a new intent models the tab being closed.
        startAuthActivity().pause().resume()
        assertEquals(TokenEventCancelReason.USER_OPERATION, closed.outcome)
        assertFalse(sdk.isAuthorized)
    }

    @Test
    fun cancelReasons_noRequest_noCode_unreachablePage() {
        AuthActivityObserver.observe(recorder)
        // Starts the activity directly, not through the SDK, so it has no request. REQUEST_IS_NULL
        // goes to the observer registered just before.
        Robolectric.buildActivity(AuthActivity::class.java, Intent(app, AuthActivity::class.java)).setup()
        assertEquals(TokenEventCancelReason.REQUEST_IS_NULL, recorder.outcome)

        val noCode = Recorder()
        sdk.launchLoginScreen(true, noCode)
        // A redirect that carries an error and no code cancels with NO_AUTH_CODE.
        startAuthActivity().newIntent(Intent(Intent.ACTION_VIEW, redirect("?error=access_denied")))
        assertEquals(TokenEventCancelReason.NO_AUTH_CODE, noCode.outcome)

        val unreachable = Recorder()
        sdk.launchLoginScreenForIntent(true, unreachable)
        val webView = webViewOf(startAuthActivity().get())
        // A host lookup failure on the loaded page cancels with UNKNOWN_HOST, and the SDK stays
        // unauthorized.
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        shadowOf(webView).webViewClient.onReceivedError(webView, pageRequest(Uri.parse(shadowOf(webView).lastLoadedUrl)), error)
        assertEquals(TokenEventCancelReason.UNKNOWN_HOST, unreachable.outcome)
        assertFalse(sdk.isAuthorized)
    }
}
