/*
 * Builds the billing processor for the presenter on first use; invoke casts the view to Context,
 * so the view must be an Android Context such as MainActivity.
 */
package vn.seldevia.ui.main

import android.content.Context
import vn.com.dorsara.ebilling.billing.Billing
import vn.com.dorsara.ebilling.billing.BillingProcessor

/**
 * Makes the presenter's billing processor on first use; the view is the home screen activity.
 */
internal class BillingProcessorInitializer(private val view: MainViewContract) : () -> BillingProcessor {
    override fun invoke(): BillingProcessor = Billing.createFor(view as Context)
}
