/*
 * Casts the presenter's view to Context, so the view must be an Android Context such as
 * MainActivity. The running flag is cleared before the overlay is hidden.
 */
package vn.seldevia.ui.main

import android.content.Context

/**
 * Runs when buy-product answers, on success and on error: the purchase run has ended, so the
 * running flag is cleared and the loading overlay that buyProductOnServer showed is hidden.
 */
internal class PurchaseHideLoadingHandler(private val presenter: MainPresenter) : () -> Unit {
    override fun invoke() {
        presenter.disablePurchaseRunning(presenter.view as Context)
        presenter.view.hideLoading()
    }
}
