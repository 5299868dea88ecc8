/*
 * A stateless singleton. It posts the message on the event bus, where MainActivity's onEvent
 * passes it, JSON-quoted, to the page's onBuyError.
 */
package vn.seldevia.ui.main

import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus
import vn.seldevia.EventCode

/**
 * buy-product failed: the page is told (10005) with the error message.
 */
internal object PurchaseErrorHandler : (String) -> Unit {
    override fun invoke(message: String) {
        RxEventBus.send(RxEvent(EventCode.SHOW_ERROR_TO_WEB_VIEW, message))
    }
}
