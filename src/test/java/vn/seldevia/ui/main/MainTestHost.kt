/*
 * Shared setup for the home screen, purchase and retry tests. setUp points the app's test domain
 * and API URLs at ApiServer, restores the store factory and clears the stored login token. A test
 * may then swap in a StoreDouble with useStore and start the home screen with startHome; tearDown
 * destroys that screen's controller. The remaining members build billing objects from JSON, obtain
 * server tokens, and read results back from WorkManager and UserManager.
 */
package vn.seldevia.ui.main

import android.app.Application
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.galratix.android.lib.auth.SdkTestHost
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.api.ApiServer
import vn.com.dorsara.ebilling.billing.Billing
import vn.com.dorsara.ebilling.billing.StoreDouble
import vn.seldevia.api.Api
import vn.seldevia.data.DbLocal
import vn.seldevia.data.UserManager

/**
 * The host side of the home screen, purchase and retry tests: the app's API stand-in (one per JVM,
 * as the app's API client keeps the base URL it was first built with), the store (a BillingClient
 * double handed to every billing processor the app makes), the home screen, and waiting for the
 * app's work.
 */
internal object MainTestHost {
    /**
     * Started on first use and kept for the rest of the JVM, so tests reset any fields they
     * change.
     */
    val api: ApiServer by lazy { ApiServer().start() }

    /**
     * The factory in place when this object is first used, before any test has replaced it.
     */
    private val noStore = Billing.clientFactory
    private var controller: ActivityController<MainActivity>? = null

    /** The store's side of the purchase flow (the client reports the flow's result there). */
    var purchasesUpdated: PurchasesUpdatedListener? = null

    fun setUp(): Application {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric installs none of the manifest's providers: the debug HTTP inspector's, as Android would
        Robolectric.setupContentProvider(ChuckContentProvider::class.java, "vn.seldevia.chuck.provider")
        DbLocal(app).saveApiTest(api.apiUrl)
        DbLocal(app).saveDomainTest(api.pageUrl)
        Api.setApiTest(app)
        // Undoes a previous test's useStore, so its StoreDouble is not handed out again.
        Billing.clientFactory = noStore
        // Writes an empty token, so every test starts with no one logged in.
        runBlocking { persistLoginToken(app, "") }
        return app
    }

    /** Ends the home screen, so that it no longer listens to the event bus. */
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        controller = null
    }

    fun startHome(intent: Intent? = null): MainActivity {
        // setup takes the activity through create, start and resume; the controller is kept for
        // tearDown.
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /** The store as a test plays it: connected, with no purchases and no products until set. */
    fun useStore(): StoreDouble {
        val store = StoreDouble().apply { ready = true }
        // Every billing processor gets this one store, and the listener each one passes is kept in
        // purchasesUpdated.
        Billing.clientFactory = { _, listener ->
            purchasesUpdated = listener
            store
        }
        return store
    }

    /**
     * The purchase has purchaseState 0 with the given order, product and token; the signature is a
     * fixed string.
     */
    fun purchase(product: String, order: String, token: String) = Purchase(
        """{"orderId":"$order","packageName":"vn.seldevia","productId":"$product","purchaseState":0,"purchaseToken":"$token"}""",
        "signature"
    )

    /**
     * The constructor is not public, so reflection calls it with the JSON; 120000000 price micros
     * is 120 yen, which matches the formatted ¥120.
     */
    fun productDetails(product: String): ProductDetails = ProductDetails::class.java
        .getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        .newInstance("""{"productId":"$product","type":"inapp","title":"Coins","name":"Coins","description":"",
            "oneTimePurchaseOfferDetails":{"priceAmountMicros":120000000,"priceCurrencyCode":"JPY",
            "formattedPrice":"¥120","offerIdToken":"offer"}}""")

    /** A user the API stand-in knows, logged in by device UUID: its "Bearer …" token. */
    fun serverToken(uuid: String): String {
        // The body carries the uuid and ApiServer.sha256 of that uuid with a fixed prefix.
        val body = """{"uuid":"$uuid","hash":"${ApiServer.sha256("dmm_onkure_$uuid")}"}"""
            .toRequestBody("application/json".toMediaType())
        // blockingGet waits for the answer on the test thread, and the answer's data is read as a
        // map to get access_token.
        val data = Api.apiService.fetchNewGame(null, "2", 47, body).blockingGet().data as Map<*, *>
        return "Bearer ${data["access_token"]}"
    }

    /** The input of the retry work scheduled last (scheduling cancels the work scheduled before). */
    fun scheduledRetry(app: Application): Data? {
        val info = WorkManager.getInstance(app).getWorkInfosByTag("RetryBillingWhenError").get()
            .lastOrNull { it.state == WorkInfo.State.ENQUEUED } ?: return null
        val specs = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao()
        // The input is read from the work database on another thread, because Room refuses queries
        // on the main thread, and the Robolectric test thread is the main thread.
        return Executors.newSingleThreadExecutor().submit<Data> { specs.getWorkSpec(info.id.toString())!!.input }.get()
    }

    fun storedToken(app: Application): String? =
        runBlocking { UserManager(UserManager.dataStore(app)).userTokenFlow.first() }

    /** Runs the main thread's work until [done] holds (API answers arrive there). */
    fun await(done: () -> Boolean) = SdkTestHost.await(done)

    const val INAPP = BillingClient.ProductType.INAPP
}
