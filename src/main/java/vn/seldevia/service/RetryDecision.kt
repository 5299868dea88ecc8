/*
 * Error callback that ignores the message text. When shouldFinish is set it ends the work;
 * otherwise it asks the manager to reschedule a retry for the same token, reusing the purchase
 * fields the manager already stores.
 */
package vn.seldevia.service

/**
 * On error either finishes the work or schedules another retry.
 */
internal class RetryDecision(
    private val shouldFinish: Boolean,
    private val manager: RetryBillingWorkManager,
    private val token: String
) : (String) -> Unit {

    override fun invoke(message: String) {
        if (shouldFinish) {
            manager.finishWork()
        } else {
            manager.rescheduleRetry(
                true,
                token,
                manager.purchasedProductId,
                manager.orderId,
                manager.productId,
                manager.showPopup,
                manager.userLogin
            )
        }
    }
}
