/*
 * Wraps the script held in the AtomicReference in a minimal HTML page and loads it with baseUrl as
 * its origin, so the script runs against that origin. The finally block calls
 * localStorageWriteComplete on the bridge whether or not the script throws.
 */
package vn.seldevia.ui.main

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class LoadDataWithScript(
    val script: AtomicReference<String?>,
    val activity: MainActivity,
    val baseUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The script is read when the block runs, not when it is built; a null reference is
        // written into the page as the text null.
        val html = """<!DOCTYPE HTML><html><body></body>
<script type="text/javascript">
try {
${script.get()}} catch(e) {
  console.log(e.message);
} finally {
  window.DMMWebInterface.localStorageWriteComplete();
}
</script></html>"""
        activity.vWebView.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
    }
}
