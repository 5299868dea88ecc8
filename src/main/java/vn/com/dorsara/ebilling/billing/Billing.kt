/*
 * Entry point that builds a BillingProcessor whose billing client is made lazily through
 * clientFactory.
 */
package vn.com.dorsara.ebilling.billing

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

object Billing {

    /**
     * A processor on the Play Billing client; it connects on start() or on its first request.
     */
    fun createFor(context: Context): BillingProcessor {
        // Only the application context is captured, so the factory lambda holds no activity or
        // other short-lived context.
        val appContext = context.applicationContext
        // clientFactory is read each time the processor makes a client, not here. A test that
        // replaces it before the first connection is therefore seen.
        return BillingProcessor { listener -> clientFactory(appContext, listener) }
    }

    /**
     * Makes the Play Billing client. Only a test replaces it, to hand in a client double that acts
     * as the store.
     */
    @VisibleForTesting
    internal var clientFactory: (Context, PurchasesUpdatedListener) -> BillingClient =
        { context, listener ->
            BillingClient.newBuilder(context)
                .setListener(listener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
        }
}
