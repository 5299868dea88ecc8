/*
 * View and Activity helpers for click debouncing, activity liveness and keyboard detection.
 */
package vn.seldevia.extension

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import vn.seldevia.HEIGHT_CHECK_KEYBOARD_OPEN

/**
 * Clicks that come within debounceTime milliseconds of the last accepted one are dropped.
 */
fun View.onClickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Held per listener, so each view debounces on its own; 0 means no click has been accepted
        // yet.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            // elapsedRealtime is monotonic, so a change of the wall clock does not block clicks.
            val now = SystemClock.elapsedRealtime()
            // Example with 600: clicks at 1000 and 1500 ms run only the first; a click at 1700
            // runs, since 700 is not below 600.
            if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
            lastClickTime = now
            action()
        }
    })
}

/**
 * False once the activity is finishing or destroyed.
 */
val Activity.isScreenAlive: Boolean
    get() = !isFinishing && !isDestroyed

fun Activity.getRootView(): View = findViewById(android.R.id.content)

/**
 * The keyboard counts as open when the visible frame is more than HEIGHT_CHECK_KEYBOARD_OPEN dp
 * shorter than the root view.
 */
val Activity.isKeyboardOpen: Boolean
    get() {
        val visibleBounds = Rect()
        val rootView = getRootView()
        rootView.getWindowVisibleDisplayFrame(visibleBounds)
        // The gap between the root height and the visible frame is taken as the keyboard, then
        // compared with the dp threshold converted to pixels.
        val heightDiff = rootView.height - visibleBounds.height()
        val marginOfError = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, HEIGHT_CHECK_KEYBOARD_OPEN, resources.displayMetrics
        )
        return heightDiff > marginOfError
    }
