/*
 * Lets JavaScript in a WebView report to Firebase Analytics. Each exposed method logs the call
 * with Timber and forwards it to the FirebaseAnalytics instance taken from the context at
 * construction. logEvent first turns its JSON parameter string into a Bundle. logScreen sends a
 * screen_view event through the companion helper.
 */
package vn.seldevia.ui.main

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class AnalyticsWebInterface(context: Context) {

    companion object {
        const val TAG = "AnalyticsWebInterface"
        private fun logScreenEvent(screenName: String, webInterface: AnalyticsWebInterface) {
            Timber.d("Web tracking logScreen: screenName=$screenName")
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            webInterface.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        Timber.d("Web tracking logEvent: name=$name jsonParams=$jsonParams")

        analytics.logEvent(name, jsonToBundle(jsonParams))
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String) {
        Timber.d("Web tracking setUserProperty: name=$name value=$value")

        analytics.setUserProperty(name, value)
    }

    @JavascriptInterface
    fun setUserId(value: String) {
        Timber.d("Web tracking setUserId: value=$value")

        analytics.setUserId(value)
    }

    @JavascriptInterface
    fun logScreen(screenName: String) {
        // JavaScript interface methods are called on a WebView background thread; posting moves
        // the screen event onto the main thread.
        Handler(Looper.getMainLooper()).post {
            logScreenEvent(screenName, this)
        }
    }

    private fun jsonToBundle(jsonString: String): Bundle {
        val bundle = Bundle()
        // Malformed JSON leaves the bundle empty, and the event is still logged, just without
        // parameters.
        try {
            val jsonObject = JSONObject(jsonString)

            //add individual values to the bundle (having key value pairs in it)
            putJsonIntoBundle(bundle, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return bundle
    }

    /**
     * Add json key-value pairs to the bundle
     */
    @Throws(JSONException::class)
    private fun putJsonIntoBundle(bundle: Bundle, jsonObject: JSONObject) {
        // Nested objects are flattened into the same bundle, so a repeated key name overwrites the
        // earlier one; e.g. {"a":"x","b":{"a":1}} can end with only a=1. Values that are not a
        // String, Int or JSONObject are skipped, such as doubles, longs, booleans, arrays and
        // null.
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // get the value of the json key
            val value = jsonObject.get(key)

            // set the key value pairs in the Bundle
            if (value is String) {
                bundle.putString(key, jsonObject.getString(key))
            } else if (value is Int) {
                bundle.putInt(key, jsonObject.getInt(key))
            } else if (value is JSONObject) {
                putJsonIntoBundle(bundle, value)
            }
        }
    }
}
