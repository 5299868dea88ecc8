/*
 * Registers callbacks on a package-update API listener. Success goes to a response handler that
 * carries the purchase, hiding the loading indicator does nothing, and errors go to a retry
 * handler; both handlers share the same shouldFinish flag and manager.
 */
package vn.seldevia.service

import com.android.billingclient.api.Purchase
import vn.seldevia.api.ApiCallListener
import vn.seldevia.model.Packages
import vn.seldevia.model.Response

/**
 * Wires the success, hide-loading and error handlers of a package update request.
 */
internal class ApiSubscriber(
    private val shouldFinish: Boolean,
    private val manager: RetryBillingWorkManager,
    private val purchase: Purchase
) : (ApiCallListener<Response<Packages>>) -> Unit {

    override fun invoke(listener: ApiCallListener<Response<Packages>>) {
        listener.doOnSuccess(PackageResponseHandler(shouldFinish, manager, purchase))
        listener.doHideLoading(EmptyHideLoadingAction)
        listener.doShowError(RetryErrorHandler(shouldFinish, manager))
    }
}
