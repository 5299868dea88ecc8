/*
 * Turns JavaScript calls from the page in a WebView into RxEventBus events, so page actions reach
 * whichever app subscribers handle each EventCode. Each @JavascriptInterface method maps to one
 * event code. Methods with a string argument pass that raw string on as the payload and do nothing
 * when it is null. Methods without arguments send a null payload. Each method first returns early
 * if the held WebView reference is null, and logs the call through Timber.
 */
package vn.seldevia.ui.main

import android.webkit.JavascriptInterface
import android.webkit.WebView
import timber.log.Timber
import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus
import vn.seldevia.EventCode

class DMMWebInterface(private val webView: WebView?) {

    @JavascriptInterface
    fun appsFlyerSendLog(fromWeb: String?) {
        // webView is a val and is never reassigned, so this check passes on every call or fails on
        // every call; a bridge built with null ignores all page calls.
        webView ?: return
        fromWeb?.let {
            // String-taking methods log before sending, while argument-less methods send first and
            // then log.
            Timber.d("DMM MSG FROM JAVASCRIPT::$fromWeb")
            // The payload is not parsed or validated here; subscribers receive exactly the text
            // the page passed.
            RxEventBus.send(RxEvent(EventCode.ACTION_APPSFLYER_SEND_LOG_FROM_WEB_VIEW, fromWeb))
        }
    }

    @JavascriptInterface
    fun codePaymentComplete() {
        webView ?: return
        RxEventBus.send(RxEvent(EventCode.ACTION_CODE_PAYMENT_COMPLETE, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: codePaymentComplete")
    }

    @JavascriptInterface
    fun dismissBackButton() {
        webView ?: return
        RxEventBus.send(RxEvent(EventCode.ACTION_DISMISS_BACK_BUTTON, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: dismissBackButton")
    }

    @JavascriptInterface
    fun localStorageReadComplete(fromWeb: String?) {
        webView ?: return
        fromWeb?.let {
            Timber.d("DMM MSG FROM JAVASCRIPT::$fromWeb")
            RxEventBus.send(RxEvent(EventCode.ACTION_LOCALSTORAGE_READ_COMPLETE_FROM_WEB_VIEW, fromWeb))
        }
    }

    @JavascriptInterface
    fun localStorageWriteComplete() {
        webView ?: return
        // The page built by LoadDataWithScript calls this from its finally block, so this event
        // fires after each injected script run, even one that threw.
        RxEventBus.send(RxEvent(EventCode.ACTION_LOCALSTORAGE_WRITE_COMPLETE_FROM_WEB_VIEW, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: localStorageWriteComplete")
    }

    @JavascriptInterface
    fun login() {
        webView ?: return
        RxEventBus.send(RxEvent(EventCode.ACTION_LOGIN_FROM_WEB_VIEW, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: login")
    }

    @JavascriptInterface
    fun logout() {
        webView ?: return
        // A logout started by the page is posted under the same UPDATE_LOGOUT_FROM_SERVER code, so
        // every subscriber to that code reacts to it.
        RxEventBus.send(RxEvent(EventCode.UPDATE_LOGOUT_FROM_SERVER, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: logout")
    }

    @JavascriptInterface
    fun purchaseItem(fromWeb: String?) {
        webView ?: return
        fromWeb?.let {
            Timber.d("DMM MSG FROM JAVASCRIPT::$fromWeb")
            RxEventBus.send(RxEvent(EventCode.ACTION_BUY_FROM_WEB_VIEW, fromWeb))
        }
    }

    @JavascriptInterface
    fun requestNotificationSetting() {
        webView ?: return
        RxEventBus.send(RxEvent(EventCode.ACTION_REQUEST_NOTIFICATION_SETTING, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: requestNotificationSetting")
    }

    @JavascriptInterface
    fun sendModalStatus(fromWeb: String?) {
        webView ?: return
        fromWeb?.let {
            Timber.d("DMM MSG FROM JAVASCRIPT::$fromWeb")
            RxEventBus.send(RxEvent(EventCode.ACTION_SEND_MODAL_STATUS, fromWeb))
        }
    }

    @JavascriptInterface
    fun setUserData(fromWeb: String?) {
        webView ?: return
        fromWeb?.let {
            Timber.d("DMM MSG FROM JAVASCRIPT::$fromWeb")
            // The user data string goes out under UPDATE_LOGIN_FROM_SERVER, the code used for
            // login updates.
            RxEventBus.send(RxEvent(EventCode.UPDATE_LOGIN_FROM_SERVER, fromWeb))
        }
    }

    @JavascriptInterface
    fun showBackButton(fromWeb: String?) {
        webView ?: return
        fromWeb?.let {
            Timber.d("DMM MSG FROM JAVASCRIPT::$fromWeb")
            RxEventBus.send(RxEvent(EventCode.ACTION_SHOW_BACK_BUTTON, fromWeb))
        }
    }

    @JavascriptInterface
    fun showExternalBrowser(fromWeb: String?) {
        webView ?: return
        fromWeb?.let {
            Timber.d("DMM MSG FROM JAVASCRIPT::$fromWeb")
            RxEventBus.send(RxEvent(EventCode.ACTION_SHOW_EXTERNAL_BROWSER, fromWeb))
        }
    }

    @JavascriptInterface
    fun showNotificationSetting() {
        webView ?: return
        RxEventBus.send(RxEvent(EventCode.ACTION_SHOW_NOTIFICATION_SETTING, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: showNotificationSetting")
    }

    @JavascriptInterface
    fun showPlayStore() {
        webView ?: return
        RxEventBus.send(RxEvent(EventCode.ACTION_SHOW_PLAYSTORE_FROM_WEB_VIEW, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: showPlayStore")
    }

    @JavascriptInterface
    fun tutorialComplete() {
        webView ?: return
        RxEventBus.send(RxEvent(EventCode.ACTION_TUTORIAL_COMPLETE, null))
        Timber.d("DMM MSG FROM JAVASCRIPT:: tutorialComplete")
    }

    companion object {
        const val TAG = "DMMWebInterface"
    }
}
