/*
 * Tests MainActivity, the home screen, under Robolectric. It covers the login mode dialog, UUID
 * and SDK logins against ApiServer and GatewayServer, and the effects of the JavaScript interfaces
 * registered on the WebView. The helpers read state through Robolectric shadows: dialog fragments
 * by tag, the WebView's last loaded URL, its registered interfaces, and the page's cookies. A
 * login leaves three traces that the tests check together: the Bearer token kept by UserManager, a
 * cookie holding the access token, and the page URL with platform=2 appended. MainTestHost starts
 * the screen, and tearDown destroys it.
 */
package vn.seldevia.ui.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galratix.android.lib.auth.AuthActivity
import com.galratix.android.lib.auth.AuthActivityObserver
import com.galratix.android.lib.auth.service.ConfigService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWebView
import stubs.gateway.GatewayServer
import vn.seldevia.LINK_TERMS_DMM
import vn.seldevia.LoginMode
import vn.seldevia.R
import vn.seldevia.data.DbLocal
import vn.seldevia.model.User
import vn.seldevia.ui.main.MainTestHost.api
import vn.seldevia.ui.main.MainTestHost.await
import vn.seldevia.ui.main.MainTestHost.storedToken
import vn.seldevia.util.GsonUtil
import vn.seldevia.util.Utilities

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = MainTestHost.setUp()
    }

    @After
    fun tearDown() = MainTestHost.tearDown()

    private fun dialog(activity: MainActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun loginDialogView(activity: MainActivity): View {
        // The dialog is shown only after the screen has started, so the helper waits until its
        // view exists.
        await { dialog(activity, "LoginModeDialog")?.view != null }
        return dialog(activity, "LoginModeDialog")!!.requireView()
    }

    private fun chooseInDialog(activity: MainActivity, button: Int) {
        val view = loginDialogView(activity)
        // The terms checkbox must be ticked first, because the login buttons stay disabled until
        // then.
        view.findViewById<View>(R.id.cb_accept_dmm_service).performClick()
        view.findViewById<View>(button).performClick()
    }

    private fun loadedUrl(activity: MainActivity) = shadowOf(activity.vWebView).lastLoadedUrl

    private fun bridge(activity: MainActivity) =
        shadowOf(activity.vWebView).getJavascriptInterface("DMMWebInterface") as DMMWebInterface

    /** The page's cookies (the user cookie is secure: sent over https only). */
    private fun cookies(): String? = CookieManager.getInstance().getCookie(api.pageUrl.replace("http:", "https:"))

    /**
     * Runs every task queued on the main looper now, without advancing the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstStart_showsLoginModeDialog_whoseTermsGateTheButtonsAndOpenTheTerms() {
        val activity = MainTestHost.startHome()
        val view = loginDialogView(activity)
        val buttons = listOf(R.id.btn_login_with_uuid, R.id.btn_login_with_dmm, R.id.btn_register_with_dmm)
            .map { view.findViewById<Button>(it) }

        // All three login buttons start disabled, and the checkbox enables them together.
        assertTrue(buttons.none { it.isEnabled })
        view.findViewById<View>(R.id.cb_accept_dmm_service).performClick()
        assertTrue(buttons.all { it.isEnabled })
        view.findViewById<View>(R.id.btn_terms).performClick()
        assertEquals(LINK_TERMS_DMM, shadowOf(app).nextStartedActivity.dataString)
        // Opening the terms starts an external view and loads nothing in the WebView.
        assertNull(loadedUrl(activity))
    }

    @Test
    fun uuidLogin_setsUserCookie_keepsToken_sendsDeviceToken_loadsPage() {
        // A device token saved before login must reach the server along with the UUID login.
        DbLocal(app).saveDeviceToken("device-token-1")
        val activity = MainTestHost.startHome()
        chooseInDialog(activity, R.id.btn_login_with_uuid)

        await { api.users["uuid:${Utilities.deviceId}"]?.deviceToken == "device-token-1" }
        val user = api.users["uuid:${Utilities.deviceId}"]!!
        // The server keys UUID users as uuid plus the device id, and the stored token is that
        // user's access token with a Bearer prefix.
        await { storedToken(app) == "Bearer ${user.accessToken}" }
        assertTrue(cookies()!!.contains(user.accessToken))
        assertEquals("${api.pageUrl}?platform=2", loadedUrl(activity))
        assertEquals(LoginMode.UUID, DbLocal(app).loginMode)
        assertNull(dialog(activity, "LoginModeDialog"))
    }

    @Test
    fun nextStart_logsInWithSavedMode_thenCountsTheOpenedNotificationAndLoadsItsUrl() {
        DbLocal(app).saveLoginMode(LoginMode.UUID)
        // With a saved mode no dialog appears; the id extra is counted once on the server, and the
        // url extra is loaded with platform=2 appended.
        val activity = MainTestHost.startHome(Intent()
            .putExtra("id", "news-7").putExtra("url", api.pageUrl + "news/7").putExtra("link", "6"))

        await { api.pushCounts["news-7"] == 1 }
        assertEquals("${api.pageUrl}news/7?platform=2", loadedUrl(activity))
        assertNull(dialog(activity, "LoginModeDialog"))
    }

    @Test
    fun sdkLogin_issuesSession_thenTheServerLogsTheSdkUserIn() {
        val config = ConfigService.getConfig()
        // GatewayServer answers the auth library using the config's client id and secrets.
        val gateway = GatewayServer.start(config.clientID, config.clientSecret, config.secretKey)
        AuthActivityObserver.cancel()
        val activity = MainTestHost.startHome()
        chooseInDialog(activity, R.id.btn_login_with_dmm)

        // the sign-in page: the user signs in and is sent back to the app with a code
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Delivering the redirect URI with the gateway's code as a new intent lets AuthActivity
        // complete the sign-in, after which the app logs in the server user dmm:sdk-user-7.
        auth.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(config.redirectUri + "?code=" + gateway.authorize("sdk-user-7"))))

        await { loadedUrl(activity) != null }
        val user = api.users["dmm:sdk-user-7"]!!
        assertEquals("Bearer ${user.accessToken}", storedToken(app))
        assertEquals(LoginMode.DMM, DbLocal(app).loginMode)
        assertTrue(cookies()!!.contains(user.accessToken))
        // the server's booleans as 1, read from its answer on this path
        assertTrue(GsonUtil.fromJsonOrNull("""{"is_verified_sms":1}""", User::class.java)!!.isVerifiedSms)
    }

    @Test
    fun logoutFromPage_clearsCookiesAndMode_andShowsTheDialogAgain() {
        DbLocal(app).saveLoginMode(LoginMode.UUID)
        val activity = MainTestHost.startHome()
        await { loadedUrl(activity) != null && cookies() != null }

        // Logout from the page clears the cookies, the login mode and the stored token, and brings
        // the dialog back.
        bridge(activity).logout()
        loginDialogView(activity)
        assertNull(cookies())
        assertEquals("", DbLocal(app).loginMode)
        await { storedToken(app) == "" }
    }

    @Test
    fun bridgeCalls_reachTheirEffects() {
        val activity = MainTestHost.startHome()
        loginDialogView(activity)
        val page = bridge(activity)
        val web = shadowOf(activity.vWebView)

        // User data sent by the page sets the stored token and the cookie without any login call.
        page.setUserData("""{"id":5,"access_token":"page-token"}""")
        await { storedToken(app) == "Bearer page-token" }
        assertTrue(cookies()!!.contains("page-token"))
        page.login()
        // Each bridge call below is followed by idle(), so any work it posts to the main looper
        // has run before the check.
        idle()
        assertEquals("${api.pageUrl}?platform=2", web.lastLoadedUrl)

        page.showBackButton("")
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_back).visibility)
        (web.getJavascriptInterface("DMMSubWebInterface") as DMMSubWebInterface).dismissBackButton()
        idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_back).visibility)

        // While the page reports an open modal, pull to refresh is turned off.
        page.sendModalStatus("true")
        idle()
        assertFalse(activity.swipeRefreshLayout.isEnabled)
        page.sendModalStatus("false")
        idle()
        assertTrue(activity.swipeRefreshLayout.isEnabled)

        page.requestNotificationSetting()
        idle()
        // The answer goes back to the page as a call to window.onNotificationSetting.
        assertEquals("window.onNotificationSetting(2)", web.lastEvaluatedJavascript)
        page.showNotificationSetting()
        idle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        page.showPlayStore()
        idle()
        assertEquals("market://details?id=vn.seldevia", shadowOf(app).nextStartedActivity.dataString)
        page.showExternalBrowser("https://example.org/help")
        idle()
        assertEquals("https://example.org/help", shadowOf(app).nextStartedActivity.dataString)

        // The read script is loaded as data with the page URL as its base, so it runs against that
        // origin's localStorage.
        page.localStorageReadComplete("localStorage.setItem('level', '3');")
        idle()
        assertEquals(api.pageUrl, web.lastLoadDataWithBaseURL.baseUrl)
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("localStorage.setItem('level', '3');"))
        // Loading about:blank first means the page reload after the write shows up as a new last
        // URL.
        activity.vWebView.loadUrl("about:blank")
        page.localStorageWriteComplete()
        idle()
        assertEquals("${api.pageUrl}?platform=2", web.lastLoadedUrl)

        DbLocal(app).savePurchaseRunning(true)
        page.codePaymentComplete()
        idle()
        assertFalse(DbLocal(app).getPurchaseRunning())

        (web.getJavascriptInterface("AnalyticsWebInterface") as AnalyticsWebInterface).logEvent("level_up", """{"level":"3"}""")
        // Robolectric's ShadowLog captures Log output, and the analytics event appears there under
        // the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.contains("level_up") })
    }

    @Test
    fun pageError_showsBlankPageAndAlert_whoseCloseLoadsThePageAgain() {
        val activity = MainTestHost.startHome()
        val client = shadowOf(activity.vWebView).webViewClient
        // Records play/ as the visited page, which the alert's close then loads again.
        client.doUpdateVisitedHistory(activity.vWebView, api.pageUrl + "play/", false)
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(api.pageUrl + "play/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        // A main-frame host lookup error leaves a blank page and an alert that shows the error's
        // description.
        client.onReceivedError(activity.vWebView, request, error)
        idle()

        assertEquals("about:blank", loadedUrl(activity))
        val alert = dialog(activity, "AlertDialog")!!.requireView()
        assertTrue(alert.findViewById<TextView>(R.id.tv_message_body).text.contains("net::ERR_NAME_NOT_RESOLVED"))
        alert.findViewById<View>(R.id.btn_close).performClick()
        assertEquals("${api.pageUrl}play/?platform=2", loadedUrl(activity))
    }

    @Test
    fun newWindowLink_opensOutsideTheApp_andOneNoAppHandlesIsDropped() {
        val activity = MainTestHost.startHome()
        val web = shadowOf(activity.vWebView)
        // Sets the link the WebView reports as tapped, then asks the chrome client for a new
        // window; a false result means no window was created.
        val openInNewWindow = { link: String ->
            web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link))
            web.webChromeClient.onCreateWindow(activity.vWebView, false, true, Message.obtain())
        }
        assertFalse(openInNewWindow("https://example.org/news"))
        assertEquals("https://example.org/news", shadowOf(app).nextStartedActivity.dataString)

        // From here on, startActivity throws ActivityNotFoundException when nothing resolves the
        // intent; the unknown link is dropped, and no exception reaches the test.
        shadowOf(app).checkActivities(true)
        assertFalse(openInNewWindow("unknown-scheme:news"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pullToRefresh_reloadsThePage() {
        val activity = MainTestHost.startHome()
        // The refresh listener is private in SwipeRefreshLayout, so it is fetched by reflection
        // and called as a pull would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(activity.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener

        listener.onRefresh()
        // 300 ms of main-looper time lets any delayed reload and the end of the refreshing state
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, shadowOf(activity.vWebView).reloadInvocations)
        assertFalse(activity.swipeRefreshLayout.isRefreshing)
    }
}
