package vn.com.dorsara.ebilling.billing

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType.INAPP
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.com.dorsara.ebilling.billing.StoreDouble.Companion.result
import vn.com.dorsara.ebilling.request.RequestException
import vn.com.dorsara.ebilling.request.RequestListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingProcessorTest {

    /**
     * Collects results and error codes separately. onError also asserts that the exception is a
     * RequestException, so any other type fails the test inside the callback.
     */
    class Recorder<R> : RequestListener<R> {
        val results = ArrayList<R>()
        val errors = ArrayList<Int>()
        override fun onSuccess(result: R) {
            results += result
        }
        override fun onError(response: Int, e: Exception) {
            assertTrue(e is RequestException)
            errors += response
        }
    }

    private val store = StoreDouble()
    /**
     * The lambda always returns the same double, so every client call the processor makes is
     * logged in store.calls.
     */
    private val processor = BillingProcessor { store }
    /**
     * Its purchaseToken is tok-1, the same token consumeParams sends.
     */
    private val purchase = Purchase("""{"orderId":"GPA.1","productId":"gem_100","purchaseToken":"tok-1"}""", "sig")
    /**
     * The activity is built but not created; it is only passed to launchBillingFlow.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

    private fun consumeParams() = ConsumeParams.newBuilder().setPurchaseToken("tok-1").build()

    private fun detailsParams() = QueryProductDetailsParams.newBuilder().setProductList(listOf(
        QueryProductDetailsParams.Product.newBuilder().setProductId("gem_100").setProductType(INAPP).build()
    )).build()

    private fun flowParams(): BillingFlowParams {
        // ProductDetails has no public constructor, so its String constructor is made accessible
        // by reflection and given JSON for a one-time product.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            .apply { isAccessible = true }
            .newInstance("""{"productId":"gem_100","type":"inapp","title":"Gems","name":"Gems","description":"",
                "oneTimePurchaseOfferDetails":{"priceAmountMicros":1990000000,"priceCurrencyCode":"JPY",
                "formattedPrice":"¥1,990","offerIdToken":"offer"}}""")
        return BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
        )).build()
    }

    /**
     * Tests call this after launchBillingFlow and before checking the store's calls.
     */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun requestsWaitForTheConnectionThenGetTheStoreAnswers() {
        store.purchases = mutableListOf(purchase)
        val purchases = Recorder<MutableList<Purchase>>()
        val details = Recorder<MutableList<ProductDetails>>()
        val consumed = Recorder<String>()
        processor.getPurchases(INAPP, purchases)
        processor.getProductDetails(detailsParams(), INAPP, details)
        processor.consumePurchase(INAPP, consumeParams(), consumed)
        // Three requests before setup finishes lead to a single connect, and nothing is sent yet.
        assertEquals(listOf("connect"), store.calls)

        // A successful setup sends the waiting requests in the order they were made.
        store.finishSetup(BillingResponseCode.OK)
        assertEquals(listOf("connect", "purchases", "details", "consume"), store.calls)
        // assertSame shows the store's list object reaches the listener as it is.
        assertSame(store.purchases, purchases.results.single())
        assertSame(store.productDetails, details.results.single())
        assertEquals(listOf("tok-1"), consumed.results)

        // Connected: the next request goes out at once, without a new connection.
        processor.consumePurchase(INAPP, consumeParams(), consumed)
        assertEquals(listOf("tok-1", "tok-1"), consumed.results)
        assertEquals(1, store.calls.count { it == "connect" })
    }

    @Test
    fun storeErrorCodesReachTheListeners() {
        // start connects before any request is made.
        processor.start()
        store.finishSetup(BillingResponseCode.OK)
        // Every later store answer carries ITEM_NOT_OWNED.
        store.answer = result(BillingResponseCode.ITEM_NOT_OWNED)
        val purchases = Recorder<List<Purchase>>()
        val details = Recorder<List<ProductDetails>>()
        val consumed = Recorder<String>()
        processor.getPurchases(INAPP, purchases)
        processor.getProductDetails(detailsParams(), INAPP, details)
        processor.consumePurchase(INAPP, consumeParams(), consumed)
        // Each listener receives that code exactly once and no result.
        for (listener in listOf(purchases, details, consumed)) {
            assertEquals(listOf(BillingResponseCode.ITEM_NOT_OWNED), listener.errors)
            assertTrue(listener.results.isEmpty())
        }
    }

    @Test
    fun aFailedOrLostConnectionFailsKeptRequestsAndTheNextRequestReconnects() {
        val consumed = Recorder<String>()
        processor.consumePurchase(INAPP, consumeParams(), consumed)
        // A failed setup fails the waiting consume with the setup's own code.
        store.finishSetup(BillingResponseCode.BILLING_UNAVAILABLE)
        assertEquals(listOf(BillingResponseCode.BILLING_UNAVAILABLE), consumed.errors)

        val purchases = Recorder<List<Purchase>>()
        processor.getPurchases(INAPP, purchases)
        // After the failure, the next request opens a second connection.
        assertEquals(2, store.calls.count { it == "connect" })
        // Losing the connection fails the waiting request with SERVICE_DISCONNECTED. The loss
        // itself opens no third connection.
        store.disconnect()
        assertEquals(listOf(BillingResponseCode.SERVICE_DISCONNECTED), purchases.errors)
        assertEquals(listOf("connect", "connect"), store.calls)
    }

    @Test
    fun thePurchaseFlowResultGoesToTheLaunchedRequest() {
        processor.start()
        store.finishSetup(BillingResponseCode.OK)
        val bought = Recorder<List<Purchase>>()
        processor.launchBillingFlow(activity, flowParams(), INAPP, bought)
        idleMain()
        assertEquals("launch", store.calls.last())

        val updated = mutableListOf(purchase)
        // The update reaches the request that launched the flow, and its list arrives as the same
        // object.
        processor.onPurchasesUpdated(result(BillingResponseCode.OK), updated)
        // A later update with no flow of ours waiting reaches no listener.
        processor.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf())
        assertSame(updated, bought.results.single())

        val cancelled = Recorder<List<Purchase>>()
        processor.launchBillingFlow(activity, flowParams(), INAPP, cancelled)
        idleMain()
        // A cancelled flow fails only the second launched request. bought, already answered, gets
        // nothing.
        processor.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        assertEquals(listOf(BillingResponseCode.USER_CANCELED), cancelled.errors)
        assertTrue(bought.errors.isEmpty())
    }

    @Test
    fun stopCancelsKeptAndLaunchedRequests() {
        processor.start()
        store.finishSetup(BillingResponseCode.OK)
        val launched = Recorder<List<Purchase>>()
        processor.launchBillingFlow(activity, flowParams(), INAPP, launched)
        // stop comes right after the launch, so no later update reaches that request.
        processor.stop()
        idleMain()
        processor.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))

        // A request after stop() connects again; stopped while connecting, it is dropped.
        val kept = Recorder<String>()
        processor.consumePurchase(INAPP, consumeParams(), kept)
        // Stopped while the second connection is still being made; the setup that finishes later
        // reaches no request.
        processor.stop()
        store.finishSetup(BillingResponseCode.OK)

        // Each stop ends the connection, which gives connect and end twice.
        assertEquals(listOf("connect", "end", "connect", "end"), store.calls)
        assertTrue(kept.results.isEmpty() && kept.errors.isEmpty())
        assertTrue(launched.results.isEmpty() && launched.errors.isEmpty())
    }

    @Test
    fun withoutAStoreTheRealClientAnswersEveryRequestUnavailable() {
        // The real client is created for the Robolectric application, where it finds no store, so
        // every request fails as asserted below.
        val billing = Billing.createFor(RuntimeEnvironment.getApplication())
        val purchases = Recorder<List<Purchase>>()
        val details = Recorder<List<ProductDetails>>()
        val consumed = Recorder<String>()
        val bought = Recorder<List<Purchase>>()
        billing.start()
        billing.getPurchases(INAPP, purchases)
        billing.getProductDetails(detailsParams(), INAPP, details)
        billing.consumePurchase(INAPP, consumeParams(), consumed)
        billing.launchBillingFlow(activity, flowParams(), INAPP, bought)
        idleMain()
        for (listener in listOf(purchases, details, consumed, bought)) {
            assertEquals(listOf(BillingResponseCode.BILLING_UNAVAILABLE), listener.errors)
            assertTrue(listener.results.isEmpty())
        }
        billing.stop()
    }
}
