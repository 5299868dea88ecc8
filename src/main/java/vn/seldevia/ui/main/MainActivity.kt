/*
 * Hosts the game page in a WebView and ties it to login, billing and notifications. setupView
 * builds the WebView with its bridges and clients, then subscribes onEvent to the event bus, which
 * gets events on the main thread. Bridge objects post codes there, and onEvent routes each code to
 * the presenter or back into the page through callPage. initView then reads any notification from
 * the intent and starts the login mode once the saved token is read. State shared by these paths:
 * the access token, the pending notification id and URL, the localStorage script, the loading
 * counter and the open login dialog.
 */
package vn.seldevia.ui.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationManagerCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus
import vn.com.dorsara.core.view.CoreActivity
import vn.seldevia.AppActivityNavigator
import vn.seldevia.BLANK_PAGE
import vn.seldevia.BuildConfig
import vn.seldevia.EventCode
import vn.seldevia.LINK_TERMS_DMM
import vn.seldevia.NotificationStatus
import vn.seldevia.NotifyKey
import vn.seldevia.R
import vn.seldevia.data.DbLocal
import vn.seldevia.data.UserManager
import vn.seldevia.dialog.AlertDialog
import vn.seldevia.dialog.LoginModeDialog
import vn.seldevia.dialog.LoginModeDialogClickListener
import vn.seldevia.extension.withHeaderAndUserAgent

/**
 * The home screen: the game's page in a WebView, joined to the app through the page bridge
 * (DMMWebInterface, DMMSubWebInterface, AnalyticsWebInterface) and the RxEventBus codes it sends.
 */
internal class MainActivity : CoreActivity<MainPresenter>(), MainViewContract, WebViewClientCallback,
    WebChromeClientCallback, LoginModeDialogClickListener {

    /**
     * Set in setupView; any code that touches the page must run after setupView, or reading the
     * property throws.
     */
    lateinit var vWebView: WebView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var vLoading: View
    private lateinit var btnBack: View

    /**
     * Loading states the page reported as on (10015) and not yet off
     */
    var loadingCount = 0

    /**
     * The last URL the page visited
     */
    var currentUrl: String? = null

    val activity: Activity
        get() = this

    /**
     * Coroutine scope on the main thread for delayed UI work. It is cancelled in onDestroy, so
     * launches still pending stop with the screen.
     */
    private val uiScope = MainScope()

    /**
     * The localStorage script the page handed over (10011), written by LoadDataWithScript
     */
    private val localStorageScript = AtomicReference<String?>()

    /**
     * The login token ("Bearer …"), kept from 10007; empty after a logout
     */
    private var accessToken: String? = null

    /**
     * The opened notification: its id is counted once a token is known, its URL is the page to load
     */
    private var notificationId: String? = null
    /**
     * Holds only network URLs (see takeNotification). onLoadWebWithUrl clears it, so after the
     * first page load pageUrl falls back to gameUrl.
     */
    private var notificationUrl: String? = null

    /**
     * Target of the back button the page shows. It may be null or not a network URL;
     * onBackButtonClick then goes back in the WebView history instead.
     */
    private var backButtonUrl: String? = null

    /**
     * The dialog on screen, or null. showLoginMode keeps at most one, and every page load
     * dismisses it and forgets it.
     */
    private var loginModeDialog: LoginModeDialog? = null

    /**
     * The test domain saved on the debug screen, else the app's own
     */
    private val gameUrl: String
        get() = DbLocal(this).domainTest.ifEmpty { BuildConfig.WEB_DOMAIN }

    /**
     * Where a login should go: a pending notification URL wins over the game domain. Example:
     * after a notification with a network URL is opened, startLoginMode opens that URL. The next
     * load clears it.
     */
    private val pageUrl: String
        get() = notificationUrl ?: gameUrl

    /**
     * The presenter gets this activity as its view. Other handlers cast that view to Context,
     * which holds because MainActivity is an Activity.
     */
    override fun initPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    @get:LayoutRes
    override val layoutResId: Int
        get() = R.layout.activity_main

    override fun setupView() {
        supportActionBar?.hide()
        super.setupView()

        vWebView = findViewById(R.id.web_view)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        vLoading = findViewById(R.id.fl_loading)
        btnBack = findViewById(R.id.btn_back)

        // The page and its bridges need JavaScript and DOM storage. With multiple windows on, a
        // window the page opens is reported to the WebChromeClient and does not replace the
        // current page.
        vWebView.settings.javaScriptEnabled = true
        vWebView.settings.domStorageEnabled = true
        vWebView.settings.setSupportMultipleWindows(true)
        // The cookie manager is global, but this setting applies to this WebView only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(vWebView, true)
        vWebView.webViewClient = CustomWebViewClient(this)
        vWebView.webChromeClient = CustomWebChromeClient(this)
        // Each bridge is visible to the page's JavaScript under the name given here. Registered
        // interfaces take effect from the next page load, so they are added before any URL is
        // loaded.
        vWebView.addJavascriptInterface(DMMWebInterface(vWebView), DMMWebInterface.TAG)
        vWebView.addJavascriptInterface(DMMSubWebInterface(this), "DMMSubWebInterface")
        vWebView.addJavascriptInterface(AnalyticsWebInterface(this), AnalyticsWebInterface.TAG)

        // The spinner stops at once; the reload itself runs later as a coroutine on uiScope
        // (ReloadWebViewDelayed).
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
            uiScope.launch(block = ReloadWebViewDelayed(this))
        }
        // No pull to refresh while the keyboard is open
        KeyboardEventCallback(this) { isOpen ->
            swipeRefreshLayout.isEnabled = !isOpen && loadingCount == 0 && vWebView.scrollY == 0
        }

        btnBack.setOnClickListener { onBackButtonClick() }
        // System back walks the WebView history first and finishes the activity only when there is
        // no history left. The page's own back button is handled separately in onBackButtonClick.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (vWebView.canGoBack()) vWebView.goBack() else finish()
            }
        })

        // The subscription is owned by the presenter's disposable container, which decides when it
        // stops. An error is only logged, and in RxJava an error also ends the stream, so no later
        // events arrive.
        presenter.compositeDisposable.add(
            RxEventBus.listen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onEvent) { Timber.e(it) }
        )
    }

    override fun initView() {
        // Reads the notification before login starts, so pageUrl already holds its URL.
        takeNotification(intent)
        // The token kept at the last login lets the saved login mode log in again without asking
        uiScope.launch {
            // first() suspends until the data store emits once. An empty saved token is passed as
            // null.
            val savedToken = UserManager(UserManager.dataStore(this@MainActivity)).userTokenFlow.first()
            presenter.startLoginMode(this@MainActivity, pageUrl, accessToken, savedToken?.ifEmpty { null })
        }
    }

    /**
     * Handles a notification tapped while the screen is already open. setIntent keeps getIntent
     * current. With a token, the open is counted and its URL is loaded now. Without one, both
     * wait: the count waits for the token event, and the URL is picked up through pageUrl at
     * login.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        takeNotification(intent)
        if (!accessToken.isNullOrEmpty()) {
            countNotification()
            notificationUrl?.let { onLoadWebWithUrl(it) }
        }
    }

    override fun onDestroy() {
        // Cancels delayed loads, reloads and loading hides that are still pending, before the base
        // class tears the screen down.
        uiScope.cancel()
        super.onDestroy()
    }

    /**
     * Fields are set only when the extras carry them, so an intent without extras leaves a pending
     * notification as it was. A URL that is not http or https is dropped; for example, a file: URL
     * is ignored.
     */
    private fun takeNotification(intent: Intent?) {
        val extras = intent?.extras ?: return
        extras.getString(NotifyKey.KEY_NOTIFICATION_ID)?.let { notificationId = it }
        extras.getString(NotifyKey.KEY_NOTIFICATION_URL)?.takeIf { URLUtil.isNetworkUrl(it) }?.let {
            notificationUrl = it
        }
    }

    private fun countNotification() {
        // The id is cleared before the request, so each opened notification is counted at most
        // once, even if the token event comes again.
        val id = notificationId ?: return
        notificationId = null
        presenter.updatePushCount(id, accessToken)
    }

    // region RxEventBus
    private fun onEvent(event: RxEvent) {
        // Payloads are strings or absent; any other type reads as null. The branches guarded by
        // let then do nothing.
        val data = event.data as? String
        when (event.code) {
            // A login from the page always targets gameUrl, never a notification URL. The current
            // token goes with it.
            EventCode.UPDATE_LOGIN_FROM_SERVER -> data?.let {
                presenter.loginUser(this, gameUrl, it, accessToken)
            }
            EventCode.ACTION_BUY_FROM_WEB_VIEW -> data?.let { presenter.onPurchase(this, it, accessToken) }
            EventCode.UPDATE_LOGOUT_FROM_SERVER -> presenter.logoutUser(this)
            EventCode.UPDATE_TOKEN_LOGIN -> {
                // A null or empty token clears the login (logout). Only a non-empty token releases
                // a notification count that is waiting.
                accessToken = data
                if (!data.isNullOrEmpty()) countNotification()
            }
            // Unlike initView, no saved token is passed here.
            EventCode.ACTION_LOGIN_FROM_WEB_VIEW -> presenter.startLoginMode(this, pageUrl, accessToken)
            // quote turns the text into one JavaScript string argument, escaping quotes and
            // control characters. A null payload becomes an empty string.
            EventCode.UPDATE_BUY_COMPLETE -> callPage("onBuyComplete", JSONObject.quote(data))
            EventCode.SHOW_ERROR_TO_WEB_VIEW -> callPage("onBuyError", JSONObject.quote(data))
            EventCode.ACTION_SHOW_PLAYSTORE_FROM_WEB_VIEW -> openStorePage()
            EventCode.ACTION_LOCALSTORAGE_READ_COMPLETE_FROM_WEB_VIEW -> data?.let {
                // LoadDataWithScript receives the reference, not the text. It sees whatever value
                // is current when it reads, including null after the write-complete event.
                localStorageScript.set(it)
                uiScope.launch(block = LoadDataWithScript(localStorageScript, this, gameUrl))
            }
            EventCode.ACTION_LOCALSTORAGE_WRITE_COMPLETE_FROM_WEB_VIEW -> {
                // Clearing the script first means a LoadDataWithScript that is still pending finds
                // null. The game page is then loaded fresh.
                localStorageScript.set(null)
                onLoadWebWithUrl(gameUrl)
            }
            EventCode.ACTION_APPSFLYER_SEND_LOG_FROM_WEB_VIEW -> data?.let { sendAppsFlyerEvent(it) }
            // Tutorial completion is logged with an empty value map.
            EventCode.ACTION_TUTORIAL_COMPLETE ->
                AppsFlyerLib.getInstance().logEvent(applicationContext, AFInAppEventType.TUTORIAL_COMPLETION, HashMap())
            EventCode.ACTION_SEND_MODAL_STATUS -> data?.let { uiScope.launch(block = UpdateRefreshState(it, this)) }
            EventCode.ACTION_SHOW_BACK_BUTTON -> {
                // The URL may be null here; it is only checked when the button is tapped.
                backButtonUrl = data
                btnBack.visibility = View.VISIBLE
            }
            EventCode.ACTION_DISMISS_BACK_BUTTON -> btnBack.visibility = View.GONE
            EventCode.ACTION_SHOW_NOTIFICATION_SETTING -> openNotificationSetting()
            // The single argument is the integer status from notificationStatus, inserted as a
            // literal.
            EventCode.ACTION_REQUEST_NOTIFICATION_SETTING -> callPage("onNotificationSetting", "${notificationStatus()}")
            EventCode.ACTION_SHOW_EXTERNAL_BROWSER -> data?.let { AppActivityNavigator.openBrowserCustomTab(this, it) }
            // The page's payment is over, so no purchase is running any more
            EventCode.ACTION_CODE_PAYMENT_COMPLETE -> presenter.disablePurchaseRunning(this)
        }
    }

    /**
     * Tells the page something: one call of a window function with one JavaScript argument
     */
    private fun callPage(function: String, argument: String) {
        // The result is ignored (null callback). The argument goes in as raw JavaScript, so
        // callers pass a quoted string or a literal. Example: callPage with onBuyError and the
        // quoted text x runs window.onBuyError("x").
        vWebView.evaluateJavascript("window.$function($argument)", null)
    }

    /**
     * {"eventName": …, "eventValue": an object or its JSON text} → an AppsFlyer event
     */
    private fun sendAppsFlyerEvent(json: String) {
        try {
            val obj = JSONObject(json)
            // Example: an eventName of level with eventValue given as the text {"n":3} logs level
            // with n = 3. A missing eventValue, or one of another type, logs no values. A missing
            // eventName or bad JSON throws JSONException, which is only logged.
            val eventValue = when (val value = obj.opt("eventValue")) {
                is JSONObject -> value
                is String -> if (value.isEmpty()) JSONObject() else JSONObject(value)
                else -> JSONObject()
            }
            val values = HashMap<String, Any>()
            // Values keep the types that get returns: numbers, booleans, strings, or nested
            // JSONObject and JSONArray.
            eventValue.keys().forEach { key -> values[key] = eventValue.get(key) }
            AppsFlyerLib.getInstance().logEvent(applicationContext, obj.getString("eventName"), values)
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    private fun openStorePage() {
        // The store app is tried first. If no app handles the market intent, the web listing opens
        // in a custom tab.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            AppActivityNavigator.openBrowserCustomTab(this, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    private fun openNotificationSetting() {
        // From Android 8, the intent opens this app's notification settings directly. Earlier
        // versions open the app details screen.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        }
        startActivity(intent)
    }

    /**
     * UNSUPPORTED where the app's notification settings can't be opened (before Android 8)
     */
    private fun notificationStatus(): Int = when {
        // The version check comes first, so older devices report UNSUPPORTED whatever their
        // notification setting is.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> NotificationStatus.UNSUPPORTED
        NotificationManagerCompat.from(this).areNotificationsEnabled() -> NotificationStatus.ON
        else -> NotificationStatus.OFF
    }

    /**
     * The back button the page showed (10016): back to the URL it gave, else one page back
     */
    private fun onBackButtonClick() {
        // The button is hidden before navigating, so each showing by the page allows one tap. If
        // the URL is unusable and there is no history, the tap only hides the button.
        btnBack.visibility = View.GONE
        val url = backButtonUrl
        if (url != null && URLUtil.isNetworkUrl(url)) {
            onLoadWebWithUrl(url)
        } else if (vWebView.canGoBack()) {
            vWebView.goBack()
        }
    }
    // endregion

    // region MainViewContract
    override fun showLoading() {
        vLoading.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        vLoading.visibility = View.GONE
    }

    /**
     * Every load ends the login step. The dialog is dismissed with state loss allowed, so this
     * also works after the activity has saved its state.
     */
    override fun onLoadWebWithUrl(url: String) {
        loginModeDialog?.dismissAllowingStateLoss()
        loginModeDialog = null
        notificationUrl = null
        vWebView.withHeaderAndUserAgent(url)
    }

    override fun onReLoadPage() {
        vWebView.reload()
    }

    /**
     * The overlay is hidden first. While a dialog is still held the call returns early, so
     * repeated calls never stack dialogs.
     */
    override fun showLoginMode() {
        hideLoading()
        if (loginModeDialog != null) return
        loginModeDialog = LoginModeDialog.newInstance(this).also {
            it.show(supportFragmentManager, LoginModeDialog::class.java.simpleName)
        }
    }

    override fun gotoLogin() {
        showLoginMode()
    }

    /**
     * Each call shows a new alert with no title; repeated errors show one alert each.
     */
    override fun showError(error: String) {
        AlertDialog.newInstance(null, error).show(supportFragmentManager, AlertDialog::class.java.simpleName)
    }
    // endregion

    // region WebViewClientCallback
    override fun doUpdateVisitedHistory(url: String?) {
        // Delegates to a fresh MainActivityUrlCallback on every call.
        MainActivityUrlCallback(this).invoke(url)
    }

    override fun onPageStart(url: String?) {
        // Every page start shows the overlay; onPageFinished hides it after a delay.
        showLoading()
    }

    override fun onPageFinished(url: String?) {
        // Cookies are saved only for real page URLs, never for the blank page shown after an
        // error.
        if (url != null && url != BLANK_PAGE) {
            presenter.saveCookieUser(this, url)
        }
        uiScope.launch(block = HideLoadingDelayed(this))
    }

    override fun onPageError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only failures of the main document replace the page; failed subresources such as images
        // or scripts are ignored.
        if (request?.isForMainFrame == true) {
            showPageError(error?.description?.toString().orEmpty())
        }
    }

    override fun onHTTPError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (request?.isForMainFrame == true) {
            // Example: status 503 with no reason phrase gives 503, because trim removes the
            // trailing space.
            showPageError("${errorResponse?.statusCode} ${errorResponse?.reasonPhrase.orEmpty()}".trim())
        }
    }

    /**
     * A page that failed is replaced by a blank page and an alert; closing the alert loads it again.
     */
    private fun showPageError(reason: String) {
        // The retry URL is read before the blank page load is launched. The alert then reloads the
        // page that failed, and falls back to gameUrl when currentUrl is missing or not a network
        // URL.
        val retryUrl = currentUrl?.takeIf { URLUtil.isNetworkUrl(it) } ?: gameUrl
        uiScope.launch(block = LoadBlankPage(this))
        uiScope.launch(block = HideLoadingShortDelay(this))
        AlertDialog.newInstance(null, getString(R.string.main_page_error, reason)) {
            onLoadWebWithUrl(retryUrl)
        }.show(supportFragmentManager, AlertDialog::class.java.simpleName)
    }
    // endregion

    // region LoginModeDialogClickListener
    override fun onLoginDmmClick() {
        // Both the SDK login and the UUID login open pageUrl, so a pending notification URL is
        // still honoured after the dialog.
        presenter.loginWithSdkDMM(this, pageUrl)
    }

    override fun onLoginUUIDClick() {
        // UUID login passes no saved token.
        presenter.fetchNewGame(this, pageUrl, null)
    }

    override fun onRegisterDmmClick() {
        presenter.registerWithSdkDMM(this, pageUrl)
    }

    override fun onTermsDmmClick() {
        AppActivityNavigator.openBrowserCustomTab(this, LINK_TERMS_DMM)
    }
    // endregion

    companion object {
        fun createIntent(context: Context): Intent {
            // A plain intent with no extras; a screen started this way has no notification to
            // take.
            return Intent(context, MainActivity::class.java)
        }
    }
}
