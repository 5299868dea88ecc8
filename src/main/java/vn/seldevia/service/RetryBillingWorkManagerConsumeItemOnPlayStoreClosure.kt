package vn.seldevia.service

import timber.log.Timber
import vn.com.dorsara.ebilling.request.RequestListener

class RetryBillingWorkManagerConsumeItemOnPlayStoreClosure internal constructor(
    private val token: String,
    private val manager: RetryBillingWorkManager,
    private val pendingToken: String
) : RequestListener<String> {

    /**
     * A failed consume is retried with the pending token and the manager's current error code; the
     * response code and exception are not used.
     */
    override fun onError(response: Int, e: Exception) {
        manager.rescheduleRetry(false, token, pendingToken = pendingToken, errorCode = manager.errorCode)
    }

    /**
     * Success is only logged; nothing is rescheduled.
     */
    override fun onSuccess(result: String) {
        Timber.i("consume $token succeed")
    }
}
