/*
 * Product details request: the params are cast back from the base's param, and the client's async
 * callback chooses between onSuccess and handleError.
 */
package vn.com.dorsara.ebilling.billing.request

import billing.library.internal.base.request.BaseRequest
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import vn.com.dorsara.ebilling.request.RequestListener

/**
 * Queries product details for the given params and hands back the list the billing client returns.
 */
internal class GetProductsRequest(
    queryProductDetailsParams: QueryProductDetailsParams,
    requestListener: RequestListener<MutableList<ProductDetails>>,
    productType: String
) :
    BaseRequest<QueryProductDetailsParams, MutableList<ProductDetails>>(queryProductDetailsParams, productType, requestListener) {

    /**
     * getProductDetails always hands in QueryProductDetailsParams, so the cast holds for requests
     * made there. The callback comes from the billing client, and a request cancelled meanwhile
     * reports nothing.
     */
    override fun startWhenReady(client: BillingClient) {
        // Same readiness guard as the other requests; nothing is sent when the client is not
        // ready.
        if (!isClientReady(client)) return

        // On OK the returned list goes to the listener unchanged, including when it is empty.
        client.queryProductDetailsAsync(param as QueryProductDetailsParams) { billingResult, productDetails ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) onSuccess(productDetails)
            else handleError(billingResult.responseCode)
        }
    }
}
