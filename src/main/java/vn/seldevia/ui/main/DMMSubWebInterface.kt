package vn.seldevia.ui.main

import android.content.Context
import android.webkit.JavascriptInterface
import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus

class DMMSubWebInterface(private val context: Context) {
    @JavascriptInterface
    fun dismissBackButton() {
        // 10017 is the event id; subscribers on RxEventBus react to it, not this class.
        RxEventBus.send(
            RxEvent(10017, null)
        )
    }
}
