/*
 * Reports changes in whether the soft keyboard is open to a Boolean callback. During construction
 * it reports the current state once, observes the activity lifecycle, and adds a global layout
 * listener on the root view. On each layout pass the listener reads isKeyboardOpen again and calls
 * back only when the value differs from the last one seen. The listener is removed on ON_PAUSE.
 */
package vn.seldevia.ui.main

import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import vn.seldevia.extension.getRootView
import vn.seldevia.extension.isKeyboardOpen

class KeyboardEventCallback(
    private val activity: AppCompatActivity,
    private val callback: (isOpen: Boolean) -> Unit
) : LifecycleObserver {

    private val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // This is read during construction, before init runs, so it matches the state init
        // reports, and the first layout pass does not report it again.
        private var wasOpen = activity.isKeyboardOpen
        override fun onGlobalLayout() {
            val isOpen = activity.isKeyboardOpen
            if (isOpen == wasOpen) {
                return
            }
            notifyKeyboardChanged(isOpen)
            // The stored state is updated only after a change, so repeated layout passes in the
            // same state stay silent.
            wasOpen = isOpen
        }
    }

    private fun notifyKeyboardChanged(isOpen: Boolean) {
        when {
            isOpen -> callback(true)
            !isOpen -> callback(false)
        }
    }

    private fun registerListener() {
        activity.getRootView().viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private fun unregisterListener() {
        activity.getRootView().viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }

    init {
        notifyKeyboardChanged(activity.isKeyboardOpen)
        activity.lifecycle.addObserver(this)
        registerListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        unregisterListener()
    }

}
