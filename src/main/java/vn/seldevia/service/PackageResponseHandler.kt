/*
 * Turns a package-list response into the next step for one purchase: a matching package sends the
 * worker on to queryProductDetails, and any other outcome lets a tracking run move on to its next
 * unhandled purchase.
 */
package vn.seldevia.service

import com.android.billingclient.api.Purchase
import vn.seldevia.model.Packages
import vn.seldevia.model.Response

internal class PackageResponseHandler(
    private val trackHandled: Boolean,
    private val manager: RetryBillingWorkManager,
    private val purchase: Purchase,
) : (Response<Packages>) -> Unit {

    override fun invoke(response: Response<Packages>) {
        if (response.code == 200) {
            val packages = response.data?.packages
            if (packages != null) {
                // The last match wins when several packages share the store id, and its id becomes
                // the server-side productId.
                val item = packages.lastOrNull { it.platformItemId == manager.purchasedProductId }
                if (item != null) {
                    manager.productId = item.id.toString()
                    manager.queryProductDetails(purchase.purchaseToken, trackHandled)
                    return
                }
            }
        }
        if (trackHandled) {
            manager.retryUnhandledPurchases()
        }
    }
}
