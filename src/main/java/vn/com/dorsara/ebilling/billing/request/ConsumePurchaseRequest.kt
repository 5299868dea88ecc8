/*
 * Consumes a purchase with the billing client once it is ready, passing the returned purchase
 * token to onSuccess on an OK response and handing any other response code to handleError.
 */
package vn.com.dorsara.ebilling.billing.request

import billing.library.internal.base.request.BaseRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import vn.com.dorsara.ebilling.request.RequestListener

internal class ConsumePurchaseRequest(consumeParams: ConsumeParams, productType: String, requestListener: RequestListener<String>) :
    BaseRequest<ConsumeParams, String>(consumeParams, productType, requestListener) {

    override fun startWhenReady(client: BillingClient) {
        // If isClientReady reports false, the request stops here without calling consumeAsync.
        if (!isClientReady(client)) return

        client.consumeAsync(param as ConsumeParams) { billingResult, token ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onSuccess(token)
            else handleError(billingResult.responseCode)
        }
    }
}
