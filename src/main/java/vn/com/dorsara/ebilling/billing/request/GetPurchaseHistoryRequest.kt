/*
 * Queries purchase history for the given parameters and reports the records or the failing
 * response code through the BaseRequest callbacks.
 */
package vn.com.dorsara.ebilling.billing.request

import billing.library.internal.base.request.BaseRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryPurchaseHistoryParams
import vn.com.dorsara.ebilling.request.RequestListener

internal class GetPurchaseHistoryRequest(
    queryPurchaseHistoryParams: QueryPurchaseHistoryParams,
    productType: String,
    requestListener: RequestListener<MutableList<PurchaseHistoryRecord>>
) : BaseRequest<QueryPurchaseHistoryParams, MutableList<PurchaseHistoryRecord>>(queryPurchaseHistoryParams, productType, requestListener) {

    /**
     * Unlike the consume request, this runs without isClientReady. A null record list with an OK
     * response reaches the listener as an empty mutable list, so onSuccess never receives null.
     */
    override fun startWhenReady(client: BillingClient) {
        // Do not check ensure for this request
        client.queryPurchaseHistoryAsync(param as QueryPurchaseHistoryParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onSuccess(purchases ?: mutableListOf())
            else handleError(billingResult.responseCode)
        }
    }
}
