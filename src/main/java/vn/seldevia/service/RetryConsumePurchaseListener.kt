/*
 * Listener for a retried consume: a failure hands the purchase back to RetryBillingWorkManager to
 * be scheduled again, and a success is only logged.
 */
package vn.seldevia.service

import timber.log.Timber
import vn.com.dorsara.ebilling.request.RequestListener

/**
 * The constructor is internal, so only this module creates it, with the purchase token to consume
 * and the manager that reschedules.
 */
class RetryConsumePurchaseListener internal constructor(
    private val token: String,
    private val manager: RetryBillingWorkManager,
    private val productId: String?
) : RequestListener<String> {

    /**
     * A failed consume is retried (request key 100) with the token, the product id and the
     * manager's current values; the response code and exception are not used.
     */
    override fun onError(response: Int, e: Exception) {
        manager.rescheduleRetry(false, token, manager.purchasedProductId, manager.orderId, productId, manager.showPopup, manager.userLogin)
    }

    /**
     * Success is only logged; nothing is rescheduled.
     */
    override fun onSuccess(result: String) {
        Timber.i("consume $token succeed")
    }
}
