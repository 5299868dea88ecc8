/*
 * Runs RetryBillingWorkManager.doWork directly with hand-built WorkerParameters: one test for each
 * request key (100, 200, 300, 400) and one for the retry limit. The StoreDouble from
 * MainTestHost.useStore records each store call by name, so a test can assert the order the worker
 * took. ApiServer plays the server and can be made to fail. Events from RxEventBus are collected,
 * and retries are read back from WorkManager's queue with MainTestHost.scheduledRetry.
 */
package vn.seldevia.service

import android.app.Application
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.android.billingclient.api.BillingClient.BillingResponseCode
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus
import vn.com.dorsara.ebilling.billing.StoreDouble.Companion.result
import vn.seldevia.ui.main.MainTestHost
import vn.seldevia.ui.main.MainTestHost.api
import vn.seldevia.ui.main.MainTestHost.await
import vn.seldevia.ui.main.MainTestHost.productDetails
import vn.seldevia.ui.main.MainTestHost.purchase

/**
 * The purchase retry worker, run as WorkManager would run it, with a BillingClient double as the
 * store and the API stand-in as the server (packages 1, 2: "vn.seldevia.coin_100", "coin_500").
 */
@RunWith(RobolectricTestRunner::class)
class RetryBillingWorkManagerTest {

    private lateinit var app: Application
    private lateinit var user: String
    private val events = ArrayList<RxEvent>()
    /**
     * Subscribed when JUnit builds the test instance, which it does afresh for each test, and
     * disposed in tearDown; every event posted in between lands in events.
     */
    private val listening = RxEventBus.listen().subscribe { events += it }

    @Before
    fun setUp() {
        app = MainTestHost.setUp()
        // Every run carries this user's Bearer token as the worker's user-login input.
        user = MainTestHost.serverToken("retry-worker")
    }

    @After
    fun tearDown() {
        listening.dispose()
        // ApiServer is shared by the whole JVM, so a forced failure would leak into later tests.
        api.failure = null
    }

    private fun runWorker(key: Int, vararg values: Pair<String, Any?>) {
        // Key and user go in first and the extra pairs are added after them, so an extra pair wins
        // on a clash; Data throws on value types it does not support.
        val input = Data.Builder().putAll(mapOf("billing_request_key" to key, "billing_purchased_token_user_login" to user) + values).build()
        // Zero run attempts and generation, no tags, and progress and foreground updaters whose
        // futures never complete.
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        // doWork runs on the test thread; the tests use await for any work it hands off.
        RetryBillingWorkManager(app, params).doWork()
    }

    private fun buyProductCalls() = api.calls.count { it.endsWith("/payments/buy-product") }

    @Test
    fun key100_consumes_andAFailedConsumeIsScheduledAgainWithKey100() {
        val store = MainTestHost.useStore()
        runWorker(100, TOKEN to "tok-a")
        assertEquals(listOf("consume"), store.calls)

        store.answer = result(BillingResponseCode.ERROR)
        // With consume failing and a retry count of 1, the worker schedules itself again with the
        // same key, token and product and a count of 2.
        runWorker(100, TOKEN to "tok-b", PRODUCT to "1", RETRY_COUNT to 1)
        val retry = MainTestHost.scheduledRetry(app)!!
        assertEquals(100, retry.getInt(KEY, -1))
        assertEquals("tok-b", retry.getString(TOKEN))
        assertEquals("1", retry.getString(PRODUCT))
        assertEquals(2, retry.getInt(RETRY_COUNT, -1))
    }

    @Test
    fun key200_queriesPriceAndSubmits_thenConsumesAndTellsThePage() {
        val store = MainTestHost.useStore().apply { productDetails = mutableListOf(productDetails(COIN_100)) }
        runWorker(200, TOKEN to "tok-c", PURCHASED to COIN_100, ORDER to "GPA.W2", PRODUCT to "1", POPUP to true)

        await { store.calls.contains("consume") }
        assertEquals(listOf("details", "consume"), store.calls)
        // Of codes 10000 and 10005, only 10000 was posted, and only once.
        assertEquals(listOf(10000), events.map { it.code }.filter { it == 10000 || it == 10005 })
    }

    @Test
    fun key300_sendsThePendingPurchase_asThePackageTheServerNamesForIt() {
        val store = MainTestHost.useStore().apply { purchases = mutableListOf(purchase(COIN_500, "GPA.W3", "tok-d")) }
        runWorker(300)

        await { store.calls.contains("consume") }
        // With no token in the input, the worker lists the store's purchases and submits the one
        // it finds.
        assertEquals(listOf("purchases", "details", "consume"), store.calls)
    }

    @Test
    fun key400_takesTheUnhandledPurchasesOneByOne() {
        val store = MainTestHost.useStore().apply {
            purchases = mutableListOf(purchase(COIN_100, "GPA.W4", "tok-e"), purchase("vn.seldevia.unknown", "GPA.W5", "tok-f"))
        }
        val sent = buyProductCalls()
        runWorker(400)

        // the unknown product has no package on the server, so the next one is taken
        await { store.calls.contains("end") }
        assertEquals(listOf("purchases", "purchases", "details", "consume", "end"), store.calls)
        // Only the known product reached buy-product, so the server saw exactly one more
        // submission.
        assertEquals(sent + 1, buyProductCalls())
    }

    @Test
    fun rescheduling_stopsAtMaxRetryCount() {
        MainTestHost.useStore().apply { productDetails = mutableListOf(productDetails(COIN_100)) }
        api.failure = 500
        val submit = arrayOf(TOKEN to "tok-g", PURCHASED to COIN_100, ORDER to "GPA.W6", PRODUCT to "1", POPUP to true)

        runWorker(200, *submit, RETRY_COUNT to 3)
        // Submitting fails with 500, so a count of 3 leads to a retry that carries a count of 4.
        await { MainTestHost.scheduledRetry(app)?.getString(TOKEN) == "tok-g" }
        assertEquals(4, MainTestHost.scheduledRetry(app)!!.getInt(RETRY_COUNT, -1))

        // get waits for the cancellation, so scheduledRetry no longer finds the count-4 work as
        // enqueued.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        runWorker(200, *submit, RETRY_COUNT to 4)
        await { events.any { it.code == 10005 } }
        // At a count of 4, the worker posts 10005 and schedules nothing.
        assertNull(MainTestHost.scheduledRetry(app))
    }

    /**
     * These are the input keys the worker reads, plus the two product ids that ApiServer maps to
     * packages.
     */
    companion object {
        const val KEY = "billing_request_key"
        const val TOKEN = "billing_purchased_token_key"
        const val PURCHASED = "billing_purchased_id_key"
        const val ORDER = "billing_purchased_order_id"
        const val PRODUCT = "billing_product_id"
        const val POPUP = "billing_purchased_show_popup"
        const val RETRY_COUNT = "billing_purchased_retry_count"
        const val COIN_100 = "vn.seldevia.coin_100"
        const val COIN_500 = "vn.seldevia.coin_500"
    }
}
