/*
 * Each step drives the real MainActivity under Robolectric and prints what followed instead of
 * asserting. It reads results from Robolectric shadows, the API double's records and DbLocal.
 */
package stubs.start

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import org.robolectric.Shadows.shadowOf
import vn.seldevia.BuildConfig
import vn.seldevia.R
import vn.seldevia.data.DbLocal
import vn.seldevia.service.RetryBillingWorkManager
import vn.seldevia.ui.main.AnalyticsWebInterface
import vn.seldevia.ui.main.DMMSubWebInterface
import vn.seldevia.ui.main.DMMWebInterface
import vn.seldevia.ui.main.MainActivity

/*
 * The home screen's steps (ui/main): logins, the page's bridge calls, page errors, pull to refresh,
 * a purchase and the retry worker. Where the page would act, the step calls the bridge objects and
 * the WebViewClient as the page would (Robolectric's WebView runs no page).
 */

private fun home(s: Session): MainActivity {
    s.waitFor("the home screen") { s.current is MainActivity }
    return s.current as MainActivity
}

private fun page(s: Session) =
    shadowOf(home(s).vWebView).getJavascriptInterface(DMMWebInterface.TAG) as DMMWebInterface

/** The page the WebView was asked for finishes loading. */
private fun pageLoads(s: Session) {
    val web = home(s).vWebView
    s.waitFor("the page") { shadowOf(web).lastLoadedUrl != null }
    val url = shadowOf(web).lastLoadedUrl
    println("  the page loads $url")
    // Robolectric's WebView never calls its client on load, so the step fires onPageStarted and
    // then onPageFinished itself for the last URL the app asked to load.
    shadowOf(web).webViewClient.onPageStarted(web, url, null)
    shadowOf(web).webViewClient.onPageFinished(web, url)
    s.settle()
}

private fun printLogin(s: Session) {
    // Cookies are looked up under the https form of the page URL, although the API double serves
    // plain http.
    val cookies = CookieManager.getInstance().getCookie(s.api.pageUrl.replace("http:", "https:"))
    println("  login mode: ${DbLocal(s.app).loginMode}; page cookies: $cookies")
    s.api.users.values.forEach { println("  server: user ${it.id} uuid=${it.uuid} dmm=${it.dmmUserId} device token=${it.deviceToken}") }
}

private fun toldPage(s: Session) = shadowOf(home(s).vWebView).lastEvaluatedJavascript

/** The page's call, then what it did. */
private fun call(s: Session, what: String, effect: () -> Any?, act: () -> Unit) {
    println("  page: $what")
    act()
    s.settle()
    println("    → ${effect()}")
}

private fun acceptTermsAnd(s: Session, button: Int) {
    s.launch()
    s.click(R.id.cb_accept_dmm_service)
    s.click(button)
}

internal fun loginByUuid(s: Session) {
    acceptTermsAnd(s, R.id.btn_login_with_uuid)
    pageLoads(s)
    printLogin(s)
}

/** The sign-in (or sign-up) page: the user signs in and the page redirects to the app with a code. */
internal fun loginWithSdk(s: Session, button: Int = R.id.btn_login_with_dmm) {
    acceptTermsAnd(s, button)
    println("  sign-in page: sdk-user-1 signs in")
    s.open(Intent(Intent.ACTION_VIEW, Uri.parse("${BuildConfig.DMM_REDIRECT_URI}?code=${s.gateway.authorize("sdk-user-1")}")))
    s.closeBrowser()
    pageLoads(s)
    printLogin(s)
}

/** The app is closed and opened again: the saved login mode logs in without the dialog. */
internal fun relaunch(s: Session) {
    home(s).finish()
    s.settle()
    println("  the app is opened again")
    s.open(s.app.packageManager.getLaunchIntentForPackage(s.app.packageName)!!)
    s.settle()
    pageLoads(s)
    printLogin(s)
}

internal fun logoutFromPage(s: Session) {
    println("  page: logout()")
    page(s).logout()
    s.settle()
    printLogin(s)
}

internal fun bridgeCalls(s: Session) {
    val activity = home(s)
    val web = shadowOf(activity.vWebView)
    val bridge = page(s)
    val started = { "opened (above)" }
    call(s, "setUserData(a user)", { "token kept: ${s.api.users.isNotEmpty()}" }) {
        bridge.setUserData("""{"id":99,"access_token":"page-token"}""")
    }
    call(s, "login()", { "loaded ${web.lastLoadedUrl}" }) { bridge.login() }
    call(s, "showBackButton()", { "back button visible: ${activity.findViewById<android.view.View>(R.id.btn_back).isShown}" }) {
        bridge.showBackButton("")
    }
    call(s, "DMMSubWebInterface.dismissBackButton()", { "back button visible: ${activity.findViewById<android.view.View>(R.id.btn_back).isShown}" }) {
        (web.getJavascriptInterface("DMMSubWebInterface") as DMMSubWebInterface).dismissBackButton()
    }
    call(s, "sendModalStatus(true)", { "pull to refresh enabled: ${activity.swipeRefreshLayout.isEnabled}" }) { bridge.sendModalStatus("true") }
    call(s, "sendModalStatus(false)", { "pull to refresh enabled: ${activity.swipeRefreshLayout.isEnabled}" }) { bridge.sendModalStatus("false") }
    call(s, "requestNotificationSetting()", { "told the page: ${toldPage(s)}" }) { bridge.requestNotificationSetting() }
    call(s, "showNotificationSetting()", started) { bridge.showNotificationSetting() }
    call(s, "showPlayStore()", started) { bridge.showPlayStore() }
    call(s, "showExternalBrowser(https://example.org/help)", started) { bridge.showExternalBrowser("https://example.org/help") }
    s.closeBrowser()
    call(s, "localStorageReadComplete(a script)", { "loaded a page under ${web.lastLoadDataWithBaseURL?.baseUrl} that runs it" }) {
        bridge.localStorageReadComplete("localStorage.setItem('level', '3');")
    }
    call(s, "localStorageWriteComplete()", { "loaded ${web.lastLoadedUrl}" }) { bridge.localStorageWriteComplete() }
    call(s, "appsFlyerSendLog(an event)", { "sent to AppsFlyer" }) {
        bridge.appsFlyerSendLog("""{"eventName":"af_level_achieved","eventValue":{"af_level":"3"}}""")
    }
    call(s, "tutorialComplete()", { "sent to AppsFlyer" }) { bridge.tutorialComplete() }
    DbLocal(s.app).savePurchaseRunning(true)
    call(s, "codePaymentComplete()", { "purchase running: ${DbLocal(s.app).getPurchaseRunning()}" }) { bridge.codePaymentComplete() }
    call(s, "AnalyticsWebInterface.logEvent(level_up)", { "logged" }) {
        (web.getJavascriptInterface(AnalyticsWebInterface.TAG) as AnalyticsWebInterface).logEvent("level_up", """{"level":"3"}""")
    }
}

internal fun pageError(s: Session) {
    val web = home(s).vWebView
    val url = s.api.pageUrl + "play/"
    println("  the page $url can't be reached")
    val request = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    shadowOf(web).webViewClient.doUpdateVisitedHistory(web, url, false)
    shadowOf(web).webViewClient.onReceivedError(web, request, object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    })
    s.settle()
    s.click(R.id.btn_close)
}

internal fun pullToRefresh(s: Session) {
    val activity = home(s)
    val reloads = shadowOf(activity.vWebView).reloadInvocations
    println("  pull to refresh")
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(activity.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    s.settle()
    println("    → page reloaded: ${shadowOf(activity.vWebView).reloadInvocations - reloads} time(s)")
}

/** The page buys a product; there is no store here, so billing is unavailable. */
internal fun buy(s: Session) {
    call(s, "purchaseItem(product 1)", { "told the page: ${toldPage(s)}; purchase running: ${DbLocal(s.app).getPurchaseRunning()}" }) {
        page(s).purchaseItem("""{"id":"1","platform_item_id":"vn.seldevia.coin_100"}""")
    }
}

/** WorkManager runs the retry worker for the pending (300) and the unhandled (400) purchases. */
internal fun retryWorker(s: Session) {
    for (key in listOf(300, 400)) {
        println("  WorkManager runs RetryBillingWorkManager with request key $key")
        val input = Data.Builder().putInt("billing_request_key", key)
            .putString("billing_purchased_token_user_login", s.api.users.values.firstOrNull()?.accessToken?.let { "Bearer $it" })
            .build()
        // The parameters are built by hand, with single-thread executors and progress and
        // foreground updaters whose futures are never completed. doWork then runs on the step's
        // own thread rather than under WorkManager.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        println("    → ${RetryBillingWorkManager(s.app, params).doWork()}")
        s.settle()
    }
}

