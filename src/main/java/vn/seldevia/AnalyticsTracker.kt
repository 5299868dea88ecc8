/*
 * Wraps a single FirebaseAnalytics instance that stays null until initFirebaseAnalytics runs.
 * Until then, every logging call does nothing. Screen tracking and custom events both build a
 * Bundle of string values that skips empty entries.
 */
package vn.seldevia

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

object AnalyticsTracker {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Example: ("home", {a="", b="x"}, false) gives screen_name=home and b=x, logged as
     * SCREEN_VIEW. A null flag matches neither branch, so no screen name is added and the event is
     * logged as SCREEN_VIEW.
     */
    private fun trackEvent(screenName: String, parameter: Map<String, String>? = null, isFATrackingEvent: Boolean? = false) {
        val bundle = Bundle()
        if (isFATrackingEvent == false) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }

        parameter?.forEach {
            if (it.value.isNotEmpty()) {
                bundle.putString(it.key, it.value)
                Timber.d("Event tracking $screenName => ${it.key}: ${it.value}")
            } else {
                Timber.d("Event not tracking $screenName => ${it.key}: ${it.value}")

            }
        }

        Timber.d("FirebaseAnalytics bundle $bundle  :: screenName=$screenName :: isFATrackingEvent=$isFATrackingEvent")

        // When true, screenName is used as the event name itself rather than being logged as a
        // screen view.
        if (isFATrackingEvent == true) {
            firebaseAnalytics?.logEvent(screenName, bundle)
        } else {
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    fun initFirebaseAnalytics(applicationContext: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
    }

    /**
     * A null map sends the event with a null bundle. Otherwise each value is stored as its
     * toString, and any whose text is empty is left out.
     */
    fun logEvent(eventName: String?, parameter: HashMap<String, Any>? = null) {
        if (parameter == null) {
            firebaseAnalytics?.logEvent(eventName, null)
        } else {
            val bundle = Bundle()

            parameter.forEach {
                if (it.value.toString().isNotEmpty())
                    bundle.putString(it.key, it.value.toString())
            }

            firebaseAnalytics?.logEvent(eventName, bundle)
        }
    }

    fun sendTracking(screenName: String?, parameter: Map<String, String>? = null, isFATrackingEvent: Boolean? = false) {
        // A null or empty screen name sends nothing at all.
        if (!screenName.isNullOrEmpty()) {
            Timber.d("Send tracking [screenName:%s]", screenName)
            trackEvent(screenName, parameter, isFATrackingEvent)
        }
    }

    fun setUserId(userId: String) {
        firebaseAnalytics?.setUserId(userId)
    }
}
