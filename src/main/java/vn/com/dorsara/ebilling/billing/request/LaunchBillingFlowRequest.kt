/*
 * Launches the purchase flow on the main thread for the given activity and parameters, and cancels
 * that launch if it has not run yet.
 */
package vn.com.dorsara.ebilling.billing.request

import billing.library.internal.base.request.BaseRequest
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import vn.com.dorsara.ebilling.request.RequestListener

internal class LaunchBillingFlowRequest(
    private val activity: AppCompatActivity,
    billingFlowParams: BillingFlowParams,
    productType: String,
    requestListener: RequestListener<MutableList<Purchase>>,
) : BaseRequest<BillingFlowParams, MutableList<Purchase>>(billingFlowParams, productType, requestListener) {

    /**
     * Bound to the main looper, so every posted launch runs on the UI thread whatever thread calls
     * startWhenReady.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun cancel() {
        // Drops a launch that was posted but has not started yet, before the base cancellation
        // runs.
        handler.removeCallbacksAndMessages(null)
        super.cancel()
    }

    override fun startWhenReady(client: BillingClient) {
        // The BillingResult returned by launchBillingFlow is not checked, and this class calls
        // neither onSuccess nor handleError.
        handler.post { client.launchBillingFlow(activity, param as BillingFlowParams) }
    }
}
