/*
 * On an error, a tracking run moves the worker to its next unhandled purchase; otherwise nothing
 * happens.
 */
package vn.seldevia.service

internal class RetryErrorHandler(
    private val trackHandled: Boolean,
    private val manager: RetryBillingWorkManager,
) : (String) -> Unit {

    override fun invoke(message: String) {
        if (trackHandled) {
            manager.retryUnhandledPurchases()
        }
    }
}
