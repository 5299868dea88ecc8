/*
 * Checks three things about DMMWebView. Its user agent carries the app's package name.
 * loadUrlWithSession loads nothing before login. After login it issues a session, sets the secid
 * cookie on two hosts, and loads the page with two extra headers.
 */
package com.galratix.android.lib.auth.view

import android.app.Application
import android.webkit.CookieManager
import com.galratix.android.lib.auth.Recorder
import com.galratix.android.lib.auth.SdkTestHost
import com.galratix.android.lib.auth.model.SessionID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class DMMWebViewTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = SdkTestHost.setUp()

    @Test
    fun loadUrlWithSession_setsSecidCookies_loadsWithHeaders_overridesUserAgent() {
        val webView = DMMWebView(app)
        // The package name must be appended after a space to the default user agent.
        assertTrue(webView.settings.userAgentString.contains(" " + app.packageName))

        // without a login nothing is loaded
        webView.loadUrlWithSession("https://www.galratix.com/game")
        // lastLoadedUrl stays null, so no page was loaded.
        assertNull(shadowOf(webView).lastLoadedUrl)

        SdkTestHost.login(app, "user-7")
        val recorder = Recorder()
        webView.loadUrlWithSession("https://www.galratix.com/game", recorder)
        // The recorder receives the SessionID issued for this load; the page loads only once it
        // exists.
        SdkTestHost.await { recorder.outcome != null }

        val session = recorder.outcome as SessionID
        assertEquals("https://www.galratix.com/game", shadowOf(webView).lastLoadedUrl)
        // SMARTPHONE_REQ_INTS must carry the issued session's unique ID, together with a fixed
        // SMARTPHONE_APP value.
        assertEquals(
            mapOf("SMARTPHONE_REQ_INTS" to session.uniqueId, "SMARTPHONE_APP" to "DMM-APP"),
            shadowOf(webView).lastAdditionalHttpHeaders
        )
        val cookies = CookieManager.getInstance()
        // The same secure ID must be set as secid on both hosts.
        assertTrue(cookies.getCookie("https://accounts.galratix.com").contains("secid=" + session.secureId))
        assertTrue(cookies.getCookie("https://www.dmm.co.jp").contains("secid=" + session.secureId))
    }
}
