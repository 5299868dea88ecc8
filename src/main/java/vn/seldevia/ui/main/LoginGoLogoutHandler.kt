/*
 * A stateless singleton shared by the login calls. It posts the server's message on the event bus,
 * and MainActivity's onEvent answers that code by logging the user out.
 */
package vn.seldevia.ui.main

import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus
import vn.seldevia.EventCode

/**
 * The server asked for a logout (request mismatch): sent as the page's logout event (10006).
 */
internal object LoginGoLogoutHandler : (String) -> Unit {
    override fun invoke(message: String) {
        RxEventBus.send(RxEvent(EventCode.UPDATE_LOGOUT_FROM_SERVER, message))
    }
}
