/*
 * Base of the billing requests: a subclass's startWhenReady checks the client with isClientReady,
 * makes its client call and reports through onSuccess or handleError. Both go to the listener
 * until cancel drops it.
 */
package billing.library.internal.base.request

import com.android.billingclient.api.BillingClient
import vn.com.dorsara.ebilling.request.RequestException
import vn.com.dorsara.ebilling.request.RequestListener

/**
 * One call to the billing client, run by BillingProcessor once the client is connected. The
 * result or the error code goes to the listener, unless the request was cancelled first.
 * [param] is kept as given; each request casts it to the params its client call takes.
 */
abstract class BaseRequest<P, R>(
    val param: Any,
    val productType: String,
    requestListener: RequestListener<R>
) {

    /**
     * Volatile so that a cancel made on one thread is seen by a client callback reading the field
     * on another. Once it is null, onSuccess and handleError do nothing.
     */
    @Volatile
    private var listener: RequestListener<R>? = requestListener

    /**
     * Reports SERVICE_DISCONNECTED to the listener when the client is not connected
     */
    fun isClientReady(client: BillingClient): Boolean {
        if (client.isReady) return true
        handleError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
        return false
    }

    fun onSuccess(result: R) {
        listener?.onSuccess(result)
    }

    /**
     * Wraps the code in a RequestException, so a listener gets both the raw response code and an
     * exception carrying it.
     */
    fun handleError(responseCode: Int) {
        listener?.onError(
            responseCode,
            RequestException(Exception("Billing request failed, response code $responseCode"))
        )
    }

    /**
     * Drops the listener: nothing is reported after this
     */
    open fun cancel() {
        listener = null
    }

    abstract fun startWhenReady(client: BillingClient)
}
