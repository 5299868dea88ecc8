/*
 * Tests FirstActivity, the splash screen, under Robolectric against the shared ApiServer. Each
 * test launches it, lets its server checks run, then reads either the next activity it starts or
 * the AlertDialog it shows. ApiServer's maintenance, failure and current version fields decide
 * which path is taken. The last test goes through DebugActivity, which saves or resets the test
 * domain and API URLs in DbLocal.
 */
package vn.seldevia.ui.first

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.seldevia.R
import vn.seldevia.TIME_RECHECK_MAINTENANCE
import vn.seldevia.data.DbLocal
import vn.seldevia.dialog.AlertDialog
import vn.seldevia.ui.main.MainActivity
import vn.seldevia.ui.main.MainTestHost
import vn.seldevia.ui.main.MainTestHost.api
import vn.seldevia.ui.main.MainTestHost.await

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = MainTestHost.setUp()
        DbLocal(app).saveAppDebugFirstRun()
    }

    @After
    fun tearDown() {
        // ApiServer outlives this test class, so its switches go back to their defaults, with 47
        // as the current version.
        api.maintenance = null
        api.failure = null
        api.currentVersion = 47
    }

    private fun launch(intent: Intent? = null): FirstActivity =
        Robolectric.buildActivity(FirstActivity::class.java, intent).setup().get()

    private fun awaitStarted(): Intent {
        var started: Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so it is captured inside
        // the wait.
        await { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    private fun awaitAlert(activity: FirstActivity): AlertDialog {
        // A fragment counts only once its view exists, so its texts and buttons can be read; the
        // last AlertDialog added is the one returned.
        await { activity.supportFragmentManager.fragments.any { it is AlertDialog && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().last()
    }

    private fun AlertDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun splashGoesHomeWithTheNotificationExtras() {
        val activity = launch(FirstActivity.createIntent(app).putExtra("id", "7").putExtra("url", api.pageUrl))

        val home = awaitStarted()
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertEquals("7", home.getStringExtra("id"))
        assertEquals(api.pageUrl, home.getStringExtra("url"))
        // The splash screen finishes itself after handing the extras on.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun maintenanceIsShownAndCheckedAgainUntilItEnds() {
        api.maintenance = "Back at noon"
        val activity = launch()
        assertEquals("Back at noon", awaitAlert(activity).text(R.id.tv_message_body))

        api.maintenance = null
        // Advancing the main looper by the recheck interval runs the delayed maintenance check,
        // which now passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TIME_RECHECK_MAINTENANCE))
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
    }

    @Test
    fun newerVersionPromptsAndItsCloseOpensTheStorePage() {
        // A current version of 48, one above the default of 47, makes the splash screen prompt for
        // an update.
        api.currentVersion = 48
        val alert = awaitAlert(launch())
        assertEquals(app.getString(R.string.version_update_title), alert.text(R.id.tv_message_title))

        alert.requireView().findViewById<View>(R.id.btn_close).performClick()
        val store = awaitStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=vn.seldevia", store.dataString)
    }

    @Test
    fun apiErrorShowsTheServerMessageAndItsCloseChecksAgain() {
        api.failure = 500
        val alert = awaitAlert(launch())
        assertEquals("Server error 500", alert.text(R.id.tv_message_body))
        // No activity starts while the error alert is up.
        assertTrue(shadowOf(app).nextStartedActivity == null)

        api.failure = null
        // A real tap at the close control's centre, where its label lies over it.
        shadowOf(Looper.getMainLooper()).idle()
        val close = alert.requireView().findViewById<View>(R.id.btn_close)
        val at = IntArray(2).also { close.getLocationInWindow(it) }
        // The centre in window coordinates is the control's location plus half its width and half
        // its height.
        val (x, y) = at[0] + close.width / 2f to at[1] + close.height / 2f
        val decor = alert.requireDialog().window!!.decorView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up at that point on the dialog's decor view, so the touch goes to
            // whichever view lies there, as a finger's would.
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
    }

    @Test
    fun debugFirstRunSavesOnlyNetworkUrlsAndResetWritesTheDefaults() {
        val db = DbLocal(app)
        db.saveDomainTest("")
        // With the first_run preference gone and no test domain set, the splash screen opens
        // DebugActivity.
        app.getSharedPreferences("seldevia_ver1", 0).edit().remove("first_run").commit()
        launch()
        assertEquals(DebugActivity::class.java.name, awaitStarted().component?.className)

        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        debug.findViewById<EditText>(R.id.edt_setting_domain).setText("ftp://game.example/")
        debug.findViewById<EditText>(R.id.edt_setting_api).setText(api.apiUrl)
        debug.findViewById<TextView>(R.id.btn_save_setting).performClick()
        // The ftp domain is refused and the domain stays empty, while ApiServer's API URL is
        // saved.
        assertEquals("", db.domainTest)
        assertEquals(api.apiUrl, db.apiTest)
        assertFalse(db.isAppDebugFirstRun)
        assertEquals(FirstActivity::class.java.name, awaitStarted().component?.className)

        // the splash screen's checks reach the saved API
        val calls = api.calls.size
        launch()
        // Only calls made after this launch are checked.
        await { api.calls.drop(calls).contains("GET /api/maintenances") }
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)

        val again = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        again.findViewById<TextView>(R.id.btn_reset).performClick()
        // Reset writes the built-in defaults and restarts the splash screen.
        assertEquals("https://game.example/", db.domainTest)
        assertEquals("https://api.game.example/api/", db.apiTest)
        assertEquals(FirstActivity::class.java.name, awaitStarted().component?.className)
        // Puts ApiServer's API URL back in place of the default that the reset wrote.
        db.saveApiTest(api.apiUrl)
    }
}
