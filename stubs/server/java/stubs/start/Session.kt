/*
 * Acts as Android's activity stack and main loop for the app under Robolectric. open turns each
 * started intent into a Screen, and the Session pauses, stops, resumes and destroys that Screen
 * through its controller. settle repeats round until four quiet rounds pass with no Rx work
 * pending. Each round idles the main looper, opens started activities and keeps the lifecycle.
 * report then prints only what is new, using identity sets and maps.
 */
package stubs.start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import java.util.logging.Level
import java.util.logging.Logger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.api.ApiServer
import stubs.gateway.GatewayServer
import vn.seldevia.R
import vn.seldevia.data.DbLocal
import vn.seldevia.ui.first.DebugActivity

/**
 * Drives the app as a user (and Android) would: opens each activity the app starts, keeps their
 * lifecycle, waits for the app's work, and prints each screen, dialog, notification, WebView URL,
 * browser page and analytics event that appears. Steps use [launch], [view], [click], [type],
 * [settle], [advance] and [waitFor].
 */
class Session(val api: ApiServer, val gateway: GatewayServer) {

    val app: Application = RuntimeEnvironment.getApplication()

    private class Screen(val controller: ActivityController<out Activity>) {
        var resumed = true
        var destroyed = false
        val activity: Activity get() = controller.get()
    }

    private val screens = mutableListOf<Screen>()
    private val printed = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    private val webViewUrls = IdentityHashMap<WebView, String>()
    private val notifications = HashMap<String, String>()
    private var analyticsPrinted = 0
    private var launched = false

    /** Rx work scheduled and not yet run (the app's API calls run on Rx's IO threads). */
    private val busy = AtomicInteger()

    /** The last browser page opened (custom tab or view intent), if any. */
    var browserUrl: String? = null
        private set

    init {
        // START_LOG=1 also prints the app's log
        if (System.getenv("START_LOG") != null) {
            ShadowLog.stream = System.out
        } else {
            // the app's HTTP log and the libraries' java.util.logging output
            Logger.getLogger("").level = Level.SEVERE
        }
        // Android creates the manifest's content providers at the start; Robolectric only on use.
        Robolectric.setupContentProvider(ChuckContentProvider::class.java)
        RxJavaPlugins.setScheduleHandler { run ->
            busy.incrementAndGet()
            val done = AtomicBoolean()
            Runnable {
                try {
                    run.run()
                } finally {
                    if (done.compareAndSet(false, true)) busy.decrementAndGet()
                }
            }
        }
    }

    /** The activity on top: the last one opened that is not finishing. */
    val current: Activity?
        get() = screens.lastOrNull { !it.destroyed && !it.activity.isFinishing }?.activity

    /**
     * Launches the manifest's launcher activity (once). On a debug build's first run the debug
     * screen comes first: by default the stand-in's URLs are typed into it and Save is pressed.
     */
    fun launch(onDebugScreen: () -> Unit = ::saveStandInUrls) {
        if (launched) return
        launched = true
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
        open(intent)
        settle()
        if (current is DebugActivity) {
            val settings = DbLocal(app)
            onDebugScreen()
            println("  saved: domain ${settings.domainTest.ifEmpty { "(none)" }}, API ${settings.apiTest.ifEmpty { "(none)" }}")
        }
    }

    private fun saveStandInUrls() {
        type(R.id.edt_setting_domain, api.pageUrl)
        type(R.id.edt_setting_api, api.apiUrl)
        click(R.id.btn_save_setting)
    }

    /** The view with this id on the top screen or in one of its dialogs. */
    fun view(id: Int): View {
        val activity = current ?: error("no screen is open")
        val roots = dialogs(activity).mapNotNull { it.second.window?.decorView } + activity.window.decorView
        return roots.firstNotNullOfOrNull { it.findViewById<View>(id) }
            ?: error("no view ${app.resources.getResourceEntryName(id)} on ${activity.javaClass.simpleName}")
    }

    fun type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
        println("  type ${app.resources.getResourceEntryName(id)}: $text")
    }

    fun click(id: Int) {
        val view = view(id)
        println("  press ${app.resources.getResourceEntryName(id)}" + ((view as? TextView)?.text?.let { " \"$it\"" } ?: ""))
        view.performClick()
        settle()
    }

    /** Lets this much of the app's clock pass (timers such as the maintenance recheck), then settles. */
    fun advance(millis: Long) {
        println("  ($millis ms pass)")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        settle()
    }

    /** Settles until [condition] holds or [timeoutMs] passes. */
    fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            round()
            Thread.sleep(30)
        }
        settle()
    }

    /** Starts an activity as the app would, or hands the intent to the one already open. */
    fun open(intent: Intent) {
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        // Unlike Android, which opens another app or throws when nothing handles an intent, any
        // intent that does not resolve to this app's own package is recorded as a browser page
        // here, and the top screen is only paused.
        if (component == null || component.packageName != app.packageName) {
            browserUrl = intent.dataString
            println("browser: ${intent.dataString}")
            screens.lastOrNull { it.resumed }?.let { pause(it) }
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            screens.filter { !it.destroyed }.forEach { it.activity.finish() }
        }
        val info = app.packageManager.getActivityInfo(component, 0)
        val existing = screens.lastOrNull { !it.destroyed && !it.activity.isFinishing && it.activity.javaClass.name == component.className }
        // Unlike Android, a match here always clears the screens above and gets onNewIntent. In
        // Android, CLEAR_TOP without SINGLE_TOP finishes and recreates a standard activity, and
        // SINGLE_TOP reuses an activity only when it is already on top.
        if (existing != null && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
            screens.filter { screens.indexOf(it) > screens.indexOf(existing) && !it.destroyed }.forEach { it.activity.finish() }
            destroyFinishing()
            println("screen: ${existing.activity.javaClass.simpleName} (new intent${extrasOf(intent)})")
            existing.controller.newIntent(intent)
            if (!existing.resumed) {
                existing.controller.restart().resume()
                existing.resumed = true
            }
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        println("screen: ${type.simpleName}${extrasOf(intent)}")
        val below = screens.lastOrNull { it.resumed }
        below?.let { pause(it) }
        screens += Screen(Robolectric.buildActivity(type, intent).setup())
        below?.let { if (!it.destroyed) it.controller.stop() }
    }

    /** Rounds of the app's work until nothing more happens. */
    fun settle(timeoutMs: Long = 20_000) {
        val deadline = System.currentTimeMillis() + timeoutMs
        var quiet = 0
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            quiet = if (round() || busy.get() > 0) 0 else quiet + 1
            Thread.sleep(30)
        }
    }

    /** One round: main-thread work (and timers due within 2 s), started activities, output. */
    private fun round(): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        var changed = !looper.isIdle
        looper.idle()
        val next = looper.nextScheduledTaskTime.toMillis()
        // Unlike Android's looper, which runs a delayed message whenever it falls due, a timer
        // more than 2 s away runs only through advance.
        if (next > 0 && next - SystemClock.uptimeMillis() in 1..2_000) {
            looper.idleFor(Duration.ofMillis(next - SystemClock.uptimeMillis()))
            changed = true
        }
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            open(intent)
            changed = true
        }
        changed = keepLifecycle() or changed
        return report() or changed
    }

    private fun pause(screen: Screen) {
        screen.controller.pause()
        screen.resumed = false
    }

    /** Finishing activities are destroyed; the one on top again is resumed. */
    private fun keepLifecycle(): Boolean {
        var changed = destroyFinishing()
        val top = screens.lastOrNull { !it.destroyed }
        // Unlike Android, where going back from a browser resumes the app, the top screen stays
        // paused until closeBrowser clears browserUrl.
        if (top != null && !top.resumed && browserUrl == null) {
            top.controller.restart().resume()
            top.resumed = true
            println("screen: ${top.activity.javaClass.simpleName} (back)")
            changed = true
        }
        return changed
    }

    private fun destroyFinishing(): Boolean {
        val finishing = screens.filter { !it.destroyed && it.activity.isFinishing }
        finishing.forEach {
            if (it.resumed) pause(it)
            it.controller.stop().destroy()
            it.destroyed = true
        }
        return finishing.isNotEmpty()
    }

    /** Back from the browser page to the app. */
    fun closeBrowser() {
        println("  close the browser")
        browserUrl = null
        settle()
    }

    private fun dialogs(activity: Activity): List<Pair<String, Dialog>> {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { f -> f.dialog?.takeIf { it.isShowing }?.let { f.javaClass.simpleName to it } }
        val others = ShadowDialog.getShownDialogs().filter { d -> d.isShowing && d.ownerActivity == activity && fragments.none { it.second === d } }
        return fragments + others.map { it.javaClass.simpleName to it }
    }

    /** Prints what appeared since the last round. */
    private fun report(): Boolean {
        var changed = false
        current?.let { activity ->
            for ((name, dialog) in dialogs(activity)) {
                if (printed.add(dialog)) {
                    println("dialog: $name [${texts(dialog.window?.decorView).joinToString(" | ")}]")
                    changed = true
                }
            }
            for (webView in webViews(activity.window.decorView)) {
                val url = shadowOf(webView).lastLoadedUrl ?: continue
                if (webViewUrls.put(webView, url) != url) {
                    println("webview: $url")
                    changed = true
                }
            }
        }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (posted in manager.activeNotifications) {
            val text = describe(posted.notification)
            if (notifications.put("${posted.tag}/${posted.id}", text) != text) {
                println("notification: $text")
                changed = true
            }
        }
        val analytics = ShadowLog.getLogsForTag("FirebaseAnalytics")
        for (item in analytics.drop(analyticsPrinted)) println("analytics: ${item.msg}")
        changed = changed || analytics.size > analyticsPrinted
        analyticsPrinted = analytics.size
        return changed
    }

    private fun describe(notification: Notification): String {
        val extras = notification.extras
        return listOfNotNull(
            extras.getCharSequence(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT),
            "badge ${notification.number}".takeIf { notification.number > 0 },
            "picture".takeIf { extras.containsKey(Notification.EXTRA_LARGE_ICON) || notification.getLargeIcon() != null },
        ).joinToString(" | ")
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() && view.visibility == View.VISIBLE })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webViews(view: View?): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun extrasOf(intent: Intent): String {
        val extras = intent.extras?.takeIf { !it.isEmpty } ?: return ""
        return extras.keySet().sorted().joinToString(", ", " with ") { "$it=${extras.get(it)}" }
    }
}
