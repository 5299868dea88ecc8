/*
 * Loads a URL in a WebView tagged with the device id, platform and version code, sent as request
 * headers, a user-agent suffix and a query parameter.
 */
package vn.seldevia.extension

import android.net.Uri
import android.webkit.WebView
import timber.log.Timber
import vn.seldevia.util.Utilities

// Appends "/<deviceId>" only when a non-blank device id is given.
private fun buildUserAgent(deviceId: String? = ""): String {
    return "SeldeVia/Android/47${if (deviceId.isNullOrBlank()) "" else "/$deviceId"}"
}

fun WebView.withHeaderAndUserAgent(url: String) {
    val headers = HashMap<String, String>()
    headers["device_id"] = Utilities.deviceId
    headers["platform"] = "2"
    headers["version_code"] = "47"
    val rawUserAgent = buildUserAgent(Utilities.deviceId)
    settings.userAgentString += " $rawUserAgent"

    // appendQueryParameter adds platform=2 even if the URL already has one, so page?a=1 becomes
    // page?a=1&platform=2.
    val parsedUrl = Uri.parse(url).buildUpon()
        .appendQueryParameter("platform", "2")
        .build()
        .toString()

    loadUrl(parsedUrl, headers)
    Timber.d("Web-User-Agent: ${settings.userAgentString}  URL:$parsedUrl")
}
