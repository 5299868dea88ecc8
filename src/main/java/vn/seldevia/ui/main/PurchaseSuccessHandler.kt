/*
 * Captures the purchase and its two flags when the request is made, so the presenter decides with
 * exactly those values when the answer arrives. Only the response's code is passed on, not its
 * other fields.
 */
package vn.seldevia.ui.main

import android.content.Context
import com.android.billingclient.api.Purchase
import vn.seldevia.model.ResponseVerify

/**
 * The server's answer to buy-product: its code decides what happens to the purchase
 * (MainPresenter.handlePurchaseResponse).
 */
internal class PurchaseSuccessHandler(
    private val presenter: MainPresenter,
    private val context: Context,
    private val purchase: Purchase,
    private val isSilent: Boolean,
    private val showPopup: Boolean
) : (ResponseVerify) -> Unit {

    override fun invoke(response: ResponseVerify) {
        presenter.handlePurchaseResponse(context, purchase, isSilent, showPopup, response.code)
    }
}
