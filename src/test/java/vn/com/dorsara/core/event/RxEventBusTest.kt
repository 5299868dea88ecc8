/*
 * Checks that RxEventBus delivers events to every listener subscribed before the send. This holds
 * for events sent from another thread as well as from the test thread, and each listener does its
 * own filtering by code.
 */
package vn.com.dorsara.core.event

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxEventBusTest {

    @Test
    fun eventSentFromAnyThreadReachesTheListenersOfItsCode() {
        val purchases = RxEventBus.listen().filter { it.code == 10004 }.test()
        val all = RxEventBus.listen().test()

        // The thread is joined before the second send, so the two events arrive in a fixed order.
        val bridge = Thread { RxEventBus.send(RxEvent(10004, "{\"id\":\"1\"}")) }
        bridge.start()
        bridge.join()
        RxEventBus.send(RxEvent(10006, null))

        purchases.assertValues(RxEvent(10004, "{\"id\":\"1\"}"))
        assertEquals(listOf(10004, 10006), all.values().map { it.code })
        // Disposed so these subscriptions on the shared bus do not outlive the test.
        purchases.dispose()
        all.dispose()
    }
}
