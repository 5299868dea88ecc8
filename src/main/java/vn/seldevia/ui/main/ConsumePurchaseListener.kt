/*
 * Handles the store's answer to consuming one purchase. Success is only logged. On an error, the
 * response code is logged and the presenter is asked to schedule a retry for this purchase's
 * token; it is handed the application context, not the activity.
 */
package vn.seldevia.ui.main

import android.content.Context
import com.android.billingclient.api.Purchase
import timber.log.Timber
import vn.com.dorsara.ebilling.request.RequestListener

/**
 * A purchase the server took is consumed in the store; when the store fails, the retry worker
 * consumes it later (request key 100).
 */
internal class ConsumePurchaseListener(
    private val isSilent: Boolean,
    private val presenter: MainPresenter,
    private val context: Context,
    private val purchase: Purchase
) : RequestListener<String> {

    override fun onSuccess(result: String) {
        Timber.d("consumed $result (silent=$isSilent)")
    }

    override fun onError(response: Int, e: Exception) {
        Timber.e(e, "consume failed: response $response (silent=$isSilent)")
        presenter.scheduleBillingRetry(context.applicationContext, purchase.purchaseToken)
    }
}
