/*
 * Each test has the page call purchaseItem on a logged-in home screen and then checks three
 * results: the last script the WebView evaluated, the store double's recorded call names, and
 * DbLocal's purchase-running flag. Where a test uses a store double, it installs it before the
 * home screen starts. The store's answer to the billing flow is played by calling the
 * purchasesUpdated listener by hand. The page hears of a purchase through the md5 of the order id
 * followed by the purchase token.
 */
package vn.seldevia.ui.main

import android.app.Application
import com.android.billingclient.api.BillingClient.BillingResponseCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.com.dorsara.ebilling.billing.StoreDouble
import vn.com.dorsara.ebilling.billing.StoreDouble.Companion.result
import vn.seldevia.data.DbLocal
import vn.seldevia.extension.md5
import vn.seldevia.ui.main.MainTestHost.api
import vn.seldevia.ui.main.MainTestHost.await
import vn.seldevia.ui.main.MainTestHost.productDetails
import vn.seldevia.ui.main.MainTestHost.purchase

/**
 * Purchases the page asks for (DMMWebInterface.purchaseItem), with a BillingClient double as the
 * store and the API stand-in as the server, which takes product 1 as "vn.seldevia.coin_100".
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    private lateinit var app: Application
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        app = MainTestHost.setUp()
    }

    @After
    fun tearDown() = MainTestHost.tearDown()

    /** The home screen, with the page logged in as a user the server knows. */
    private fun startLoggedIn(): DMMWebInterface {
        activity = MainTestHost.startHome()
        val page = shadowOf(activity.vWebView).getJavascriptInterface("DMMWebInterface") as DMMWebInterface
        val token = MainTestHost.serverToken("buyer")
        // The page sends the bare token. The await then holds until the app has stored it in the
        // same "Bearer " form that serverToken returned, so later API calls go out as this user.
        page.setUserData("""{"id":1,"access_token":"${token.removePrefix("Bearer ")}"}""")
        await { MainTestHost.storedToken(app) == token }
        return page
    }

    private fun DMMWebInterface.buy(productId: String = "1") =
        purchaseItem("""{"id":"$productId","platform_item_id":"$COIN_100"}""")

    /**
     * Only COIN_100 has product details in the double, so the details query for the page's
     * platform_item_id finds it.
     */
    private fun storeWithCoins(): StoreDouble =
        MainTestHost.useStore().apply { productDetails = mutableListOf(productDetails(COIN_100)) }

    /**
     * This holds only the latest script, so checks see the last callback. Null means the page has
     * been told nothing yet.
     */
    private fun toldPage() = shadowOf(activity.vWebView).lastEvaluatedJavascript

    /**
     * This is a running count of recorded buy-product calls, so tests compare it before and after
     * rather than against a fixed number.
     */
    private fun buyProductCalls() = api.calls.count { it.endsWith("/payments/buy-product") }

    @Test
    fun pageBuysKnownProduct_throughBillingFlowAndServer_consumed_pageToldComplete() {
        val store = storeWithCoins()
        startLoggedIn().buy()
        await { store.calls.contains("launch") }
        // The flag is already set while the billing flow is open, and every path below ends with
        // it cleared.
        assertTrue(DbLocal(app).getPurchaseRunning())

        MainTestHost.purchasesUpdated!!.onPurchasesUpdated(
            result(BillingResponseCode.OK), mutableListOf(purchase(COIN_100, "GPA.10", "tok-10"))
        )
        await { toldPage() != null }
        assertEquals("window.onBuyComplete(\"${md5("GPA.10tok-10")}\")", toldPage())
        // Consume comes last, after the server has taken the order.
        assertEquals(listOf("details", "purchases", "launch", "consume"), store.calls)
        assertFalse(DbLocal(app).getPurchaseRunning())
    }

    @Test
    fun ownedUnconsumedPurchase_goesToServerFirst_withoutBillingFlow() {
        // The purchases query finds an owned purchase of the same item, so the app submits it
        // instead of launching the flow.
        val store = storeWithCoins().apply { purchases = mutableListOf(purchase(COIN_100, "GPA.20", "tok-20")) }
        startLoggedIn().buy()

        await { toldPage() != null }
        assertEquals("window.onBuyComplete(\"${md5("GPA.20tok-20")}\")", toldPage())
        assertEquals(listOf("details", "purchases", "consume"), store.calls)
        assertFalse(DbLocal(app).getPurchaseRunning())
    }

    @Test
    fun serverCodes_decideWhatHappensToThePurchase() {
        val store = storeWithCoins()
        val page = startLoggedIn()

        // 113: the server does not take the purchase for the page's product 2: consumed, page told 10005
        store.purchases = mutableListOf(purchase(COIN_100, "GPA.30", "tok-30"))
        page.buy(productId = "2")
        await { toldPage() != null }
        assertEquals("window.onBuyError(\"${md5("GPA.30tok-30")}\")", toldPage())
        assertEquals(listOf("details", "purchases", "consume"), store.calls)

        // 502: an order the server has already taken: nothing is consumed, the page is not told
        store.purchases = mutableListOf(purchase(COIN_100, "GPA.31", "tok-31"))
        // This first buy of GPA.31 is accepted and the server keeps the order id. The double still
        // lists the purchase, so the second buy below submits the same order and gets 502.
        page.buy()
        await { toldPage()!!.contains(md5("GPA.31tok-31")) }
        store.calls.clear()
        val told = toldPage()
        val sent = buyProductCalls()
        page.buy()
        // There is no new script to wait for, so the test waits for the extra buy-product call and
        // for the flag to clear.
        await { buyProductCalls() == sent + 1 && !DbLocal(app).getPurchaseRunning() }
        assertEquals(listOf("details", "purchases"), store.calls)
        assertEquals(told, toldPage())

        // any other code: the retry worker is scheduled to query the price and submit (key 200)
        activity.presenter.handlePurchaseResponse(app, purchase(COIN_100, "GPA.32", "tok-32"), showPopup = true, code = 500)
        val retry = MainTestHost.scheduledRetry(app)!!
        assertEquals(200, retry.getInt("billing_request_key", -1))
        assertEquals("tok-32", retry.getString("billing_purchased_token_key"))
        assertEquals(COIN_100, retry.getString("billing_purchased_id_key"))
        assertEquals("1", retry.getString("billing_product_id"))
    }

    @Test
    fun userCancel_tellsThePage_andEndsTheRun() {
        val store = storeWithCoins()
        startLoggedIn().buy()
        await { store.calls.contains("launch") }

        // A cancel arrives with a null purchase list, and the page gets the response code's name.
        MainTestHost.purchasesUpdated!!.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        await { toldPage() != null }
        assertEquals("window.onBuyError(\"USER_CANCELED\")", toldPage())
        assertFalse(DbLocal(app).getPurchaseRunning())
    }

    @Test
    fun withoutStore_billingUnavailable_tellsThePage_andEndsTheRun() {
        // No store double is installed here. The count is taken first to show that no purchase
        // reaches the server.
        val sent = buyProductCalls()
        startLoggedIn().buy()

        await { toldPage() != null }
        assertEquals("window.onBuyError(\"\")", toldPage())
        assertFalse(DbLocal(app).getPurchaseRunning())
        assertEquals(sent, buyProductCalls())
    }

    companion object {
        const val COIN_100 = "vn.seldevia.coin_100"
    }
}
