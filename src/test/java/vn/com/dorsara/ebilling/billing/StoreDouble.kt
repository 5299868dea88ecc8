/*
 * Plays the billing store for BillingProcessorTest by subclassing BillingClient. startConnection
 * only keeps the state listener; the test then calls finishSetup or disconnect to report setup or
 * loss through it. Every supported call appends a name to calls and answers at once on the calling
 * thread with answer and the stored lists, so tests can assert the exact order of store traffic.
 * All other BillingClient methods throw UnsupportedOperationException, so using any of them fails
 * the test.
 */
package vn.com.dorsara.ebilling.billing

import android.app.Activity
import com.android.billingclient.api.*

/**
 * The store, as a test plays it: a BillingClient double that connects when the test says so and
 * answers each call with [answer].
 */
class StoreDouble : BillingClient() {
    // isReady reports this. It is true only after finishSetup(OK) and becomes false again after
    // disconnect or endConnection.
    var ready = false
    // Shared by every query, consume and launch, so a change here applies to all later calls.
    var answer: BillingResult = result(BillingResponseCode.OK)
    var purchases: MutableList<Purchase> = mutableListOf()
    var productDetails: MutableList<ProductDetails> = mutableListOf()
    // Names of the calls in the order made: connect, end, purchases, details, consume or launch.
    val calls = ArrayList<String>()
    // Replaced on each startConnection, so finishSetup and disconnect always report to the latest
    // connection.
    private var setupListener: BillingClientStateListener? = null

    // For example, finishSetup(BILLING_UNAVAILABLE) leaves ready false and passes that code on.
    // The !! throws if no connection was ever started.
    fun finishSetup(code: Int) {
        ready = code == BillingResponseCode.OK
        setupListener!!.onBillingSetupFinished(result(code))
    }

    fun disconnect() {
        ready = false
        // Reports the loss through the kept listener, which the processor answers by failing its
        // waiting requests.
        setupListener!!.onBillingServiceDisconnected()
    }

    override fun isReady() = ready
    override fun startConnection(listener: BillingClientStateListener) {
        calls += "connect"
        setupListener = listener
    }
    override fun endConnection() {
        calls += "end"
        ready = false
    }
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        calls += "purchases"
        listener.onQueryPurchasesResponse(answer, purchases)
    }
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        calls += "details"
        listener.onProductDetailsResponse(answer, productDetails)
    }
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        calls += "consume"
        // Hands back the token from params, which becomes the consume listener's result (tok-1 in
        // the tests).
        listener.onConsumeResponse(answer, params.purchaseToken)
    }
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        calls += "launch"
        // The flow's purchase result never comes from here; tests deliver it later through
        // onPurchasesUpdated.
        return answer
    }

    override fun getConnectionState(): Int = throw UnsupportedOperationException()
    override fun isFeatureSupported(feature: String): BillingResult = throw UnsupportedOperationException()
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = throw UnsupportedOperationException()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener): BillingResult = throw UnsupportedOperationException()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = throw UnsupportedOperationException()
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = throw UnsupportedOperationException()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = throw UnsupportedOperationException()
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = throw UnsupportedOperationException()
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = throw UnsupportedOperationException()
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = throw UnsupportedOperationException()
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = throw UnsupportedOperationException()
    override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = throw UnsupportedOperationException()
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = throw UnsupportedOperationException()

    companion object {
        // Builds a BillingResult that carries only a response code.
        fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()
    }
}
