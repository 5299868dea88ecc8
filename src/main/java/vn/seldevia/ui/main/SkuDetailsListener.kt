/*
 * Adapts the billing library's callback to an RxJava Single; every path completes the emitter with
 * onSuccess and never with onError. Results keep the app's product order and drop codes the store
 * lacks. For example, app products A and B with store details only for B emit [B], while the
 * presenter still receives the whole store list.
 */
package vn.seldevia.ui.main

import com.android.billingclient.api.ProductDetails
import io.reactivex.SingleEmitter
import timber.log.Timber
import vn.com.dorsara.ebilling.request.RequestListener
import vn.seldevia.model.Product

/**
 * Completes fetchSkuDetails: keeps the store's product details in the presenter and emits the
 * products the store knows. A store error (e.g. billing unavailable) emits an empty list, which
 * fetchProductDetail reports to the page.
 */
internal class SkuDetailsListener(
    private val presenter: MainPresenter,
    private val skuProducts: List<Product>,
    private val emitter: SingleEmitter<List<Product>>
) : RequestListener<List<ProductDetails>> {

    override fun onSuccess(result: List<ProductDetails>) {
        presenter.productDetailsList = result
        emitter.onSuccess(skuProducts.filter { product ->
            result.any { it.productId == product.productCode }
        })
    }

    override fun onError(response: Int, e: Exception) {
        Timber.e(e, "product details: response $response")
        emitter.onSuccess(emptyList())
    }
}
