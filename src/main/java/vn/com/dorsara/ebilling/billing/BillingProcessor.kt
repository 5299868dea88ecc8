/*
 * Puts all billing calls onto one shared client. execute either runs a request at once or keeps it
 * and calls start; the ConnectionListener for that client later drains the kept requests through
 * takePending. Every mutable field is guarded by lock, while client calls, request callbacks and
 * cancel run outside it. stop detaches the client, so late callbacks from it are ignored.
 */
package vn.com.dorsara.ebilling.billing

import androidx.appcompat.app.AppCompatActivity
import billing.library.internal.base.request.BaseRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import vn.com.dorsara.ebilling.billing.request.ConsumePurchaseRequest
import vn.com.dorsara.ebilling.billing.request.GetProductsRequest
import vn.com.dorsara.ebilling.billing.request.GetPurchasesRequest
import vn.com.dorsara.ebilling.billing.request.LaunchBillingFlowRequest
import vn.com.dorsara.ebilling.request.RequestListener

/**
 * Runs billing requests on one billing client. A request made while the client is not connected
 * is kept and the connection started; when the connection is set up the kept requests run, and
 * when it fails each of them gets the error code. The purchase flow's result, which the client
 * reports through onPurchasesUpdated, goes to the launched LaunchBillingFlowRequest.
 */
class BillingProcessor internal constructor(
    private val clientFactory: (PurchasesUpdatedListener) -> BillingClient
) : PurchasesUpdatedListener {

    /**
     * Guards client, connecting, pendingRequests and launchRequest; public calls and billing
     * client callbacks may come on different threads.
     */
    private val lock = Any()
    private var client: BillingClient? = null
    /**
     * True from startConnection until the matching listener callback, through takePending, or
     * until stop. It keeps start from connecting twice and execute from running a request during
     * setup.
     */
    private var connecting = false
    private val pendingRequests = ArrayList<BaseRequest<*, *>>()
    /**
     * Only the latest launched flow is kept. onPurchasesUpdated takes it and clears it, so each
     * flow gets at most one result.
     */
    private var launchRequest: LaunchBillingFlowRequest? = null

    /**
     * Connects the client unless it is connected or connecting already.
     */
    fun start() {
        // The decision is made under the lock, but startConnection is called outside it, so the
        // lock is not held during a client call whose listener takes the lock again.
        val toConnect = synchronized(lock) {
            val current = client ?: clientFactory(this).also { client = it }
            if (connecting || current.isReady) null else current.also { connecting = true }
        }
        toConnect?.startConnection(ConnectionListener(toConnect))
    }

    /**
     * Ends the connection; kept and launched requests are cancelled. A later request or start()
     * connects a new client.
     */
    fun stop() {
        val ended: BillingClient?
        val cancelled = ArrayList<BaseRequest<*, *>>()
        // Everything is detached under the lock first. A callback from the ended client then finds
        // client changed, and takePending returns null.
        synchronized(lock) {
            ended = client
            client = null
            connecting = false
            cancelled.addAll(pendingRequests)
            pendingRequests.clear()
            launchRequest?.let { cancelled.add(it) }
            launchRequest = null
        }
        // cancel runs after the lock is released. A cancelled request stays silent even if the
        // ended client still answers it.
        cancelled.forEach { it.cancel() }
        ended?.endConnection()
    }

    fun getPurchases(productType: String, listener: RequestListener<MutableList<Purchase>>) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        execute(GetPurchasesRequest(params, productType, listener))
    }

    fun getProductDetails(
        params: QueryProductDetailsParams,
        productType: String,
        listener: RequestListener<MutableList<ProductDetails>>
    ) {
        execute(GetProductsRequest(params, listener, productType))
    }

    fun consumePurchase(productType: String, params: ConsumeParams, listener: RequestListener<String>) {
        execute(ConsumePurchaseRequest(params, productType, listener))
    }

    fun launchBillingFlow(
        activity: AppCompatActivity,
        params: BillingFlowParams,
        productType: String,
        listener: RequestListener<MutableList<Purchase>>
    ) {
        execute(LaunchBillingFlowRequest(activity, params, productType, listener))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Updates with no purchase flow of ours waiting (e.g. a pending purchase completing later)
        // are left for getPurchases to find.
        val request = synchronized(lock) { launchRequest.also { launchRequest = null } } ?: return
        // On OK, a null purchase list is passed on as an empty list, so this path never hands null
        // to the listener.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            request.onSuccess(purchases ?: mutableListOf())
        } else {
            request.handleError(billingResult.responseCode)
        }
    }

    private fun execute(request: BaseRequest<*, *>) {
        val ready = synchronized(lock) {
            val current = client
            // While connecting, the request is kept even if isReady reports true, so it runs in
            // turn after the requests already kept.
            if (current != null && !connecting && current.isReady) {
                current
            } else {
                pendingRequests.add(request)
                null
            }
        }
        if (ready != null) run(request, ready) else start()
    }

    private fun run(request: BaseRequest<*, *>, readyClient: BillingClient) {
        if (request is LaunchBillingFlowRequest) {
            // Recorded before startWhenReady, so onPurchasesUpdated can find it as soon as the
            // flow is launched.
            synchronized(lock) { launchRequest = request }
        }
        request.startWhenReady(readyClient)
    }

    /**
     * Hands the kept requests out once; null when the callback belongs to an ended client.
     */
    private fun takePending(from: BillingClient): List<BaseRequest<*, *>>? = synchronized(lock) {
        // Identity check: after stop, or for a stale listener, from is no longer client, so
        // nothing is taken and connecting is left alone.
        if (client !== from) return null
        connecting = false
        ArrayList(pendingRequests).also { pendingRequests.clear() }
    }

    private inner class ConnectionListener(private val connected: BillingClient) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val requests = takePending(connected) ?: return
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                requests.forEach { run(it, connected) }
            } else {
                // No store (BILLING_UNAVAILABLE) ends here: each kept request gets the error.
                requests.forEach { it.handleError(billingResult.responseCode) }
            }
        }

        override fun onBillingServiceDisconnected() {
            // After a disconnect, the client stays in place with connecting false, so the next
            // request calls start and reconnects the same client object.
            takePending(connected)?.forEach {
                it.handleError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            }
        }
    }
}
