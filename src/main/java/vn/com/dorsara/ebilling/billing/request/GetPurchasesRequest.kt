/*
 * Queries the current purchases for the given parameters and reports them, or the failing response
 * code, through the BaseRequest callbacks.
 */
package vn.com.dorsara.ebilling.billing.request

import billing.library.internal.base.request.BaseRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import vn.com.dorsara.ebilling.request.RequestListener

internal class GetPurchasesRequest(
    queryPurchasesParams: QueryPurchasesParams,
    productType: String,
    requestListener: RequestListener<MutableList<Purchase>>
) : BaseRequest<String, MutableList<Purchase>>(queryPurchasesParams, productType, requestListener) {

    /**
     * Like the history query, this runs without isClientReady. On OK the purchase list from the
     * callback is passed to onSuccess unchanged, with no null substitution.
     */
    override fun startWhenReady(client: BillingClient) {
        // Do not check ensure for this request
        client.queryPurchasesAsync(param as QueryPurchasesParams) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onSuccess(purchases)
            else handleError(billingResult.responseCode)
        }
    }
}
