/*
 * Drives the Firebase messaging service under Robolectric against the shared ApiServer from
 * MainTestHost. deliver builds a RemoteMessage from string pairs, hands it to the service on a
 * worker thread and returns the notification posted on the app's channel. openHome follows that
 * notification's intent through the splash screen to the home screen. The tests cover three paths:
 * a message becoming a notification, a tap leading to a server count and a loaded page, and a new
 * device token being sent at the next login.
 */
package vn.seldevia.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.seldevia.LoginMode
import vn.seldevia.data.DbLocal
import vn.seldevia.ui.first.FirstActivity
import vn.seldevia.ui.main.MainActivity
import vn.seldevia.ui.main.MainTestHost
import vn.seldevia.ui.main.MainTestHost.api
import vn.seldevia.ui.main.MainTestHost.await
import vn.seldevia.util.Utilities

@RunWith(RobolectricTestRunner::class)
class PushTest {

    private lateinit var app: Application
    private lateinit var service: AppFirebaseMessagingService

    @Before
    fun setUp() {
        app = MainTestHost.setUp()
        // With the debug first run recorded, the splash screen goes on instead of opening the
        // debug settings screen, which it does when the first_run preference is missing.
        DbLocal(app).saveAppDebugFirstRun()
        service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
    }

    @After
    fun tearDown() = MainTestHost.tearDown()

    /** As the push service does: off the main thread. */
    private fun deliver(vararg data: Pair<String, String>): Notification {
        val extras = Bundle().apply {
            // Arrays hash by identity, so each delivery gets its own message id even when the data
            // repeats.
            putString("google.message_id", "m-${data.hashCode()}")
            data.forEach { (key, value) -> putString(key, value) }
        }
        // join waits for onMessageReceived to finish, so the notification is posted before it is
        // looked up.
        Thread { service.onMessageReceived(RemoteMessage(extras)) }.apply { start(); join() }
        // last picks the newest notification on that channel and throws if none was posted.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last { it.channelId == "dmmcare-repro" }
    }

    /** The splash screen the intent opens, then the home screen it leads to. */
    private fun openHome(intent: Intent): MainActivity {
        Robolectric.buildActivity(FirstActivity::class.java, intent).setup()
        var home: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue, so it is kept the
        // moment it appears.
        await { shadowOf(app).nextStartedActivity?.also { home = it } != null }
        return MainTestHost.startHome(home)
    }

    @Test
    fun messageBecomesANotificationThatOpensTheApp() {
        val notification = deliver(
            "title" to "News", "body" to "An event started", "badge" to "3", "id" to "101",
            "url" to api.pageUrl + "news/101", "image" to api.pageUrl + "images/news.png",
        )

        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("An event started", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(3, notification.number)
        assertNotNull(notification.getLargeIcon())
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(FirstActivity::class.java.name, open.component?.className)
        assertEquals("101", open.getStringExtra("id"))
        assertEquals(api.pageUrl + "news/101", open.getStringExtra("url"))
        // The service adds a link extra of "1" to the tap intent beside the message's id and url.
        assertEquals("1", open.getStringExtra("link"))

        // A later message must leave the first notification's intent, with its id 101, unchanged.
        deliver("title" to "Later news", "id" to "102", "url" to api.pageUrl + "news/102")
        assertEquals("101", shadowOf(notification.contentIntent).savedIntent.getStringExtra("id"))
    }

    @Test
    fun tapIsCountedOnTheServerAndItsUrlLoaded() {
        // A saved login mode lets the home screen log in without showing the login mode dialog.
        DbLocal(app).saveLoginMode(LoginMode.UUID)
        val notification = deliver("title" to "News", "id" to "202", "url" to api.pageUrl + "news/202")

        val home = openHome(shadowOf(notification.contentIntent).savedIntent)
        await { api.pushCounts["202"] == 1 }
        await { shadowOf(home.findViewById<android.webkit.WebView>(vn.seldevia.R.id.web_view)).lastLoadedUrl?.startsWith(api.pageUrl + "news/202") == true }
    }

    @Test
    fun newTokenIsStoredThenSentAtTheNextLogin() {
        Thread { service.onNewToken("device-token-1") }.apply { start(); join() }
        assertEquals("device-token-1", DbLocal(app).getDeviceToken())

        DbLocal(app).saveLoginMode(LoginMode.UUID)
        openHome(FirstActivity.createIntent(app))
        await { api.users["uuid:${Utilities.deviceId}"]?.deviceToken == "device-token-1" }
    }
}
