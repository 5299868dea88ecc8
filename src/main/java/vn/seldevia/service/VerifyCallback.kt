/*
 * Passes the token and the verification result's code to the manager, then finishes the work only
 * when shouldFinish is true, so the response is always handled before finishing.
 */
package vn.seldevia.service

import vn.seldevia.model.ResponseVerify

internal class VerifyCallback(
    private val manager: RetryBillingWorkManager,
    private val token: String,
    private val shouldFinish: Boolean
) : (ResponseVerify) -> Unit {

    override fun invoke(verify: ResponseVerify) {
        manager.handleResponse(token, verify.code, shouldFinish)
        if (shouldFinish) {
            manager.finishWork()
        }
    }
}
