/*
 * Checks what the Application wires together, running under MainTestHost, whose api server can be
 * told to report maintenance. callCheckVersion makes a real call through the app's API service and
 * pumps the main looper until the success or hide-loading callback fires. The tests then look for
 * a splash restart, analytics log lines or recorded HTTP transactions.
 */
package vn.seldevia

import android.app.Application
import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider
import vn.seldevia.api.Api
import vn.seldevia.api.ApiConfig
import vn.seldevia.extension.dispatchAndSubscribe
import vn.seldevia.ui.first.FirstActivity
import vn.seldevia.ui.main.MainTestHost
import vn.seldevia.ui.main.MainTestHost.api
import vn.seldevia.ui.main.MainTestHost.await

/**
 * What the Application class joins: the force-maintenance return to the splash screen, analytics,
 * the debug HTTP inspector.
 */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = MainTestHost.setUp()
    }

    @After
    fun tearDown() {
        // Maintenance is cleared after each test, so later tests get normal answers.
        api.maintenance = null
    }

    private fun callCheckVersion(): Boolean {
        var answered = false
        Api.apiService.checkVersionApp(null, "2", 47)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .dispatchAndSubscribe {
                // doHideLoading also fires when the call does not succeed, so the wait ends either
                // way.
                doOnSuccess { answered = true }
                doHideLoading { answered = true }
            }
        await { answered }
        return answered
    }

    @Test
    fun serviceUnavailableAfterTheChecksBringsTheSplashScreenBack() {
        // Both the app's flag and the server's maintenance message are set before the call.
        ApiConfig.isForceMaintenance = true
        api.maintenance = "Emergency maintenance"
        callCheckVersion()

        val splash = shadowOf(app).nextStartedActivity
        assertEquals(FirstActivity::class.java.name, splash.component?.className)
        // The FLAG_ACTIVITY_CLEAR_TASK bit must be set, so the splash screen starts a new task in
        // place of the old one.
        assertTrue(splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun analyticsEventsReachFirebaseAnalytics() {
        // The empty value must be left out of the logged event, as the assertion below checks.
        AnalyticsTracker.sendTracking("home", mapOf("from" to "push", "empty" to ""))
        AnalyticsTracker.logEvent("purchase", hashMapOf("coins" to 100))

        // ShadowLog keeps the analytics library's log lines under this tag; only their messages
        // are compared.
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(logged.toString(), logged.any { it.startsWith("logEvent screen_view") && "screen_name=home" in it && "from=push" in it && "empty" !in it })
        assertTrue(logged.toString(), logged.any { it.startsWith("logEvent purchase") && "coins=100" in it })
    }

    @Test
    fun debugHttpInspectorSeesApiCalls() {
        callCheckVersion()

        // Reads the path column of every transaction the HTTP inspector's content provider
        // recorded.
        val paths = app.contentResolver.query(ChuckContentProvider.TRANSACTION_URI, arrayOf("path"), null, null, null)!!
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }
        assertTrue(paths.toString(), "/api/natives/users/check-version" in paths)
    }
}
