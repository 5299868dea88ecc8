/*
 * Starts the ApiServer and GatewayServer, then runs the named steps in order on one Session,
 * defaulting to home. Each name is looked up first in steps and then in pageSteps. An unknown name
 * fails the run with the list of known steps. Both servers are shut down whether the steps succeed
 * or fail.
 */
package stubs.start

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import stubs.gateway.GatewayServer
import vn.seldevia.App
import vn.seldevia.BuildConfig
import vn.seldevia.R
import vn.seldevia.TIME_RECHECK_MAINTENANCE
import vn.seldevia.service.AppFirebaseMessagingService

/**
 * The run behind [Start], in Robolectric, with the manifest's Application class (not the tests'
 * stand-in for it). Not a test: its name keeps it out of the test runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class StartRun {

    @Test
    fun run() {
        val api = ApiServer().start()
        val gateway = GatewayServer.start(BuildConfig.DMM_CLIENT_ID, BuildConfig.DMM_CLIENT_SECRET, BuildConfig.DMM_SECRET_KEY)
        try {
            val session = Session(api, gateway)
            val names = System.getProperty(STEPS_PROPERTY).orEmpty().split(',').filter { it.isNotBlank() }
            for (name in names.ifEmpty { listOf("home") }) {
                val step = steps[name] ?: pageSteps[name]
                    ?: error("unknown step $name; the steps are ${(steps.keys + pageSteps.keys).joinToString()}")
                println("== $name")
                step(session)
            }
            println("== api calls: ${api.calls.joinToString()}")
        } finally {
            api.shutdown()
            gateway.stop()
        }
    }

    companion object {
        const val STEPS_PROPERTY = "start.steps"

        private var messages = 0

        /** The push service delivers a message (off the main thread, as FCM does). */
        private fun deliver(session: Session, data: Map<String, String>) {
            val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
            val extras = Bundle().apply {
                putString("from", "push-stand-in")
                putString("google.message_id", "message-${++messages}")
                data.forEach { (key, value) -> putString(key, value) }
            }
            Thread { service.onMessageReceived(RemoteMessage(extras)) }.apply { start(); join() }
            session.settle()
        }

        val steps: Map<String, (Session) -> Unit> = mapOf(
            // launcher (debug screen on a debug build's first run) → splash → home → login-mode dialog
            "home" to { s -> s.launch() },
            // on the debug screen: a domain that is not an http(s) URL is not saved
            "badurl" to { s ->
                s.launch {
                    s.type(R.id.edt_setting_domain, "game.example/")
                    s.type(R.id.edt_setting_api, s.api.apiUrl)
                    s.click(R.id.btn_save_setting)
                }
            },
            // on the debug screen: Reset saves the default test URLs (not this machine's stand-in)
            "reset" to { s -> s.launch { s.click(R.id.btn_reset) } },
            // the server is in maintenance at the start, and ends it before the recheck
            "maintenance" to { s ->
                s.api.maintenance = "Scheduled maintenance until 12:00"
                s.launch()
                s.api.maintenance = null
                s.advance(TIME_RECHECK_MAINTENANCE)
            },
            // the server reports a newer version: the prompt, whose close opens the store page
            "version" to { s ->
                s.api.currentVersion = 48
                s.launch()
                s.click(R.id.btn_close)
            },
            // the server fails at the start: the alert, whose close checks again
            "error" to { s ->
                s.api.failure = 500
                s.launch()
                s.api.failure = null
                s.click(R.id.btn_close)
            },
            // the server goes into maintenance during use: the next call brings the splash back
            "forcemaintenance" to { s ->
                s.launch()
                s.api.maintenance = "Emergency maintenance"
                s.click(R.id.cb_accept_dmm_service)
                s.click(R.id.btn_login_with_uuid)
            },
            // the push service hands the app a new device token
            "token" to { s ->
                s.launch()
                val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
                println("  push: new token push-token-1")
                Thread { service.onNewToken("push-token-1") }.apply { start(); join() }
                s.settle()
            },
            // a push message arrives and its notification is tapped
            "push" to { s ->
                s.launch()
                println("  push: message 101")
                deliver(s, mapOf(
                    "title" to "News", "body" to "A new event has started", "badge" to "3", "id" to "101",
                    "url" to s.api.pageUrl + "news/101", "link" to "6", "image" to s.api.pageUrl + "images/news.png",
                ))
                val manager = s.app.getSystemService(android.app.NotificationManager::class.java)
                val notification = shadowOf(manager).allNotifications.last { it.channelId == "dmmcare-repro" }
                println("  tap the notification")
                s.open(shadowOf(notification.contentIntent).savedIntent)
                s.settle()
                println("  server: notification counts ${s.api.pushCounts}")
            },
        )
    }
}
