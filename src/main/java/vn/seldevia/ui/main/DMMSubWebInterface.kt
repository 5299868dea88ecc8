/*
 * Lets page JavaScript ask the app to dismiss its back button by sending an
 * ACTION_DISMISS_BACK_BUTTON event, with no payload, on RxEventBus.
 */
package vn.seldevia.ui.main

import android.content.Context
import android.webkit.JavascriptInterface
import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus
import vn.seldevia.EventCode

class DMMSubWebInterface(private val context: Context) {
    @JavascriptInterface
    fun dismissBackButton() {
        RxEventBus.send(
            RxEvent(EventCode.ACTION_DISMISS_BACK_BUTTON, null)
        )
    }
}
