/*
 * Background worker that carries an in-app purchase through to the server after an earlier
 * failure. doWork starts the billing connection, copies the purchase fields from its input data
 * into mutable properties, and branches on a request key. The main path runs verifyPurchase,
 * queryProductDetails and submitBuyProduct, and handleResponse then maps the server's code to
 * consuming the purchase or retrying. Those properties are shared state: the package's handler
 * classes read and set them from asynchronous callbacks, so each worker run follows one purchase
 * at a time. A failed step does not fail the work; rescheduleRetry enqueues a new request through
 * scheduleRetry, carrying the fields and an incremented retry count.
 */
package vn.seldevia.service

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber
import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus
import vn.com.dorsara.ebilling.billing.Billing
import vn.com.dorsara.ebilling.request.RequestListener
import vn.seldevia.api.Api
import vn.seldevia.extension.dispatchAndSubscribe
import vn.seldevia.extension.md5

class RetryBillingWorkManager(
    private val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {

    /**
     * Created on first use; doWork starts it on every run, and finishWork and onStopped stop it.
     */
    private val billingProcessorLazy = lazy { Billing.createFor(applicationContext) }
    /**
     * Store product ids already sent to verifyPurchase with tracking in this worker instance, so
     * retryUnhandledPurchases skips them and works through the remaining purchases one by one.
     */
    private val handledProductIds = arrayListOf<String>()
    /**
     * Store product id of the purchase in progress, distinct from productId, which holds the
     * server's package id.
     */
    internal var purchasedProductId: String? = null
    internal var orderId: String? = null
    private var purchaseToken: String? = null
    /**
     * Carried through input data across rescheduled runs and compared with MAX_RETRY_COUNT in
     * rescheduleRetry.
     */
    private var retryCount = DEFAULT_RETRY_COUNT
    internal var productId: String? = null
    /**
     * Nullable, so a null value leaves the show-popup key out of the bundle in rescheduleRetry.
     */
    internal var showPopup: Boolean? = false
    internal var userLogin: String? = null

    override fun doWork(): Result {
        Timber.d("doWork")
        // The connection is started before the login check, so it opens even when nothing else
        // runs.
        billingProcessorLazy.value.start()
        userLogin = inputData.getString("billing_purchased_token_user_login")
        // Without a stored login nothing is done, and verifyPurchase and submitBuyProduct also
        // return early on an empty login.
        if (!userLogin.isNullOrEmpty()) {
            val requestKey = inputData.getInt("billing_request_key", -1)
            purchaseToken = inputData.getString("billing_purchased_token_key")
            purchasedProductId = inputData.getString("billing_purchased_id_key")
            orderId = inputData.getString("billing_purchased_order_id")
            retryCount =
                inputData.getInt("billing_purchased_retry_count", DEFAULT_RETRY_COUNT)
            productId = inputData.getString("billing_product_id")
            showPopup = inputData.getBoolean("billing_purchased_show_popup", false)
            // 100: consume, 200: query details and submit, 300: pending purchases, 400: unhandled purchases
            when (requestKey) {
                100 -> {
                    // Keys 100 and 200 need a token in the input; a missing one throws here and
                    // the work fails.
                    consumePurchase(purchaseToken!!, productId)
                }

                200 -> {
                    queryProductDetails(purchaseToken!!)
                }

                300 -> {
                    retryPendingPurchases()
                }

                400 -> {
                    retryUnhandledPurchases()
                }
            }
        }
        // Success is returned without waiting on the listeners registered above, and an unknown
        // request key also ends here doing nothing. Later failures are handled by rescheduleRetry
        // queueing new work, not by WorkManager's own retry.
        return Result.success()
    }

    private fun retryPendingPurchases() {
        billingProcessorLazy.value.getPurchases("inapp", object : RequestListener<List<Purchase>> {
            // A failed listing is only logged; no retry is scheduled from here.
            override fun onError(response: Int, e: Exception) {
                Timber.e(e)
            }

            override fun onSuccess(result: List<Purchase>) {
                if (!result.isNullOrEmpty()) {
                    // The predicate holds for any purchase with at least one product, so this
                    // takes the last such purchase in the list.
                    val purchase = result.lastOrNull { candidate ->
                        candidate.products.any { it == candidate.products.first() }
                    }
                    if (purchase != null) {
                        // trackHandled is false here, so the product id is not added to
                        // handledProductIds.
                        verifyPurchase(purchase, false)
                    }
                }
            }
        })
    }

    internal fun retryUnhandledPurchases() {
        billingProcessorLazy.value.getPurchases("inapp", object : RequestListener<List<Purchase>> {
            override fun onError(response: Int, e: Exception) {
                Timber.e(e)
            }

            override fun onSuccess(result: List<Purchase>) {
                if (!result.isNullOrEmpty()) {
                    var purchase: Purchase? = null
                    // The loop keeps overwriting, so the last purchase whose first product is not
                    // yet handled wins. For example, with purchases for A, B and C and A already
                    // handled, C is chosen, then B on the next call, then nothing.
                    result.forEach {
                        if (!handledProductIds.contains(it.products[0].toString())) {
                            purchase = it
                        }
                    }
                    if (purchase != null) {
                        // Tracking records the product id in verifyPurchase, so each further call
                        // picks a different purchase until none is left.
                        verifyPurchase(purchase!!, true)
                    }
                }
            }
        })
    }

    private fun consumePurchase(purchaseToken: String, productId: String? = null) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken).build()
        // The consume result goes to RetryConsumePurchaseListener, which gets this worker and the
        // same token and productId.
        billingProcessorLazy.value.consumePurchase(
            BillingClient.ProductType.INAPP,
            consumeParams,
            RetryConsumePurchaseListener(
                purchaseToken,
                this,
                productId
            )
        )
    }

    @SuppressLint("CheckResult")
    private fun verifyPurchase(purchase: Purchase, trackHandled: Boolean = false) {
        // Without a login the purchase is left alone and no package lookup is made.
        if (userLogin.isNullOrEmpty()) return
        purchasedProductId = purchase.products[0]
        orderId = purchase.orderId
        if (trackHandled) {
            // Recorded before the lookup is sent, so a later retryUnhandledPurchases call in this
            // run skips this purchase whatever the lookup's outcome.
            handledProductIds.add(purchasedProductId!!)
        }
        // The request runs on the IO scheduler, and its result is delivered on the main thread to
        // ApiSubscriber with this purchase and the tracking flag.
        Api.apiService
            .getPackages(
                userLogin!!,
                "2",
                47
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .dispatchAndSubscribe(ApiSubscriber(trackHandled, this, purchase))
    }

    /**
     * purchasedProductId must already be set, either from input data or by verifyPurchase. silent
     * is passed unchanged to submitBuyProduct and the callbacks it registers.
     */
    internal fun queryProductDetails(purchaseToken: String, silent: Boolean = false) {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(purchasedProductId!!)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingProcessorLazy.value.getProductDetails(
            queryProductDetailsParams,
            BillingClient.ProductType.INAPP,
            object : RequestListener<List<ProductDetails>> {
                override fun onError(response: Int, e: Exception) {
                    // A failed details query still submits the purchase, only without price data,
                    // so the analytics event is skipped.
                    submitBuyProduct(purchaseToken, silent)
                }

                override fun onSuccess(result: List<ProductDetails>) {
                    if (!result.isNullOrEmpty()) {
                        // With a match, the price comes from the one-time offer; if nothing
                        // matches, both values are null.
                        val productDetails = result.lastOrNull { it.productId == purchasedProductId }
                        submitBuyProduct(
                            purchaseToken,
                            silent,
                            productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros,
                            productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode
                        )
                    } else {
                        submitBuyProduct(purchaseToken, silent)
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    private fun submitBuyProduct(
        purchaseToken: String,
        silent: Boolean = false,
        priceAmountMicros: Long? = 0,
        currencyCode: String? = ""
    ) {
        if (userLogin.isNullOrEmpty()) return
        // The defaults 0 and empty string skip the analytics event. Nulls from an unmatched
        // product still pass this check, and the event then carries null revenue and currency.
        if (priceAmountMicros != 0L && currencyCode != "") {
            val sharedPref =
                context.getSharedPreferences("my_shared_preferences", Context.MODE_PRIVATE)
            // Read with an empty default, so a missing user id leaves af_customer_user_id out of
            // the event.
            val logInUid = sharedPref.getString("user_id", "")
            // Micros are millionths of the currency unit, so 12_990_000 becomes 12.99.
            val revenue = if (priceAmountMicros != null) priceAmountMicros / 1_000_000.0 else null
            val eventValues = ArrayMap<String, Any?>()
            eventValues["af_currency"] = currencyCode
            eventValues["af_revenue"] = revenue
            eventValues["af_quantity"] = 1
            eventValues["af_content_id"] = purchasedProductId
            eventValues["af_receipt_id"] = orderId
            if (logInUid != "") {
                eventValues["af_customer_user_id"] = logInUid
            }
            // eventValue is serialized to a string and nested as a string inside the outer JSON,
            // not as an object.
            val eventValue = JSONObject(eventValues as Map<*, *>).toString()

            val dataValues = ArrayMap<String, Any?>()
            dataValues["eventName"] = "af_purchase"
            dataValues["eventValue"] = eventValue
            val data = JSONObject(dataValues as Map<*, *>).toString()

            RxEventBus.send(
                RxEvent(10013, data)
            )
        }

        // Store-side details: the order id, the purchase token and the store product id.
        val billing = ArrayMap<String, Any?>()
        billing["orderId"] = orderId
        billing["token"] = purchaseToken
        billing["productId"] = purchasedProductId

        val bodyValues = ArrayMap<String, Any?>()
        // product_id is the server package id, and billing carries the store data as a nested JSON
        // string.
        bodyValues["product_id"] = productId
        bodyValues["billing"] = JSONObject(billing as Map<*, *>).toString()

        val bodyString = JSONObject(bodyValues as Map<*, *>).toString()
        val body = bodyString.toRequestBody("application/json".toMediaTypeOrNull())
        // Uses the same fixed arguments as the getPackages lookup; it runs on IO and delivers its
        // result on the main thread.
        Api.apiService
            .buyProduct(
                userLogin!!,
                "2",
                47, body
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .dispatchAndSubscribe {
                // VerifyCallback and RetryDecision get this worker, the token and the silent flag;
                // the loading hook is left empty.
                doOnSuccess(VerifyCallback(this@RetryBillingWorkManager, purchaseToken, silent))
                doHideLoading { }
                doShowError(RetryDecision(silent, this@RetryBillingWorkManager, purchaseToken))
            }
    }

    internal fun handleResponse(
        purchaseToken: String,
        responseCode: Int,
        silent: Boolean = false
    ) {
        // Key for the popup events; a null orderId is concatenated as the text "null".
        val eventKey = (orderId + purchaseToken).md5()
        when (responseCode) {
            200 -> {
                // Code 200 consumes the purchase and, when popups are enabled, sends event 10000
                // regardless of silent.
                consumePurchase(purchaseToken, productId)
                if (showPopup == true) {
                    RxEventBus.send(RxEvent(10000, eventKey))
                }
                return
            }

            // These server codes also end the flow by consuming the purchase
            106, 113, 502 -> {
                // These codes consume too, but event 10005 is sent only when popups are on and the
                // run is not silent.
                consumePurchase(purchaseToken, productId)
                if (showPopup == true && !silent) {
                    RxEventBus.send(RxEvent(10005, eventKey))
                }
            }

            else -> {
                // For any other code a silent run stops here. Otherwise a new run is queued with
                // request key 200, which queries details and submits again, using the current
                // fields.
                if (silent) return
                rescheduleRetry(true, purchaseToken, purchasedProductId, orderId, productId, showPopup, userLogin)
                return
            }
        }
    }

    internal fun rescheduleRetry(isQueryRequest: Boolean = false, purchaseToken: String, purchasedProductId: String? = null, orderId: String? = null, productId: String? = null, showPopup: Boolean? = false, userLogin: String? = null) {
        // The count is raised before the check. A chain starting at 0 queues runs with counts 1 to
        // 4, and the call that reaches 5 queues nothing.
        retryCount += 1
        if (retryCount < MAX_RETRY_COUNT) {
            val bundle = Bundle()
            bundle.putString("billing_purchased_id_key", purchasedProductId)
            bundle.putString("billing_purchased_token_key", purchaseToken)
            bundle.putString("billing_purchased_order_id", orderId)
            if (isQueryRequest) {
                bundle.putInt("billing_request_key", 200)
            } else {
                bundle.putInt("billing_request_key", 100)
            }
            bundle.putInt("billing_purchased_retry_count", retryCount)
            bundle.putString("billing_product_id", productId)
            bundle.putString("billing_purchased_token_user_login", userLogin)
            if (showPopup != null) {
                bundle.putBoolean("billing_purchased_show_popup", showPopup)
            }
            scheduleRetry(
                applicationContext, bundle
            )
        } else if (showPopup == true) {
            // When retries run out, a popup run gets event 10005 with no event key.
            RxEventBus.send(RxEvent(10005, null))
        }
    }

    /**
     * Ends the run: stops the billing connection that doWork started.
     */
    internal fun finishWork() {
        billingProcessorLazy.value.stop()
    }

    override fun onStopped() {
        // Closes the connection doWork started when WorkManager stops this worker early, for
        // example after cancelAllWork in scheduleRetry.
        billingProcessorLazy.value.stop()
        super.onStopped()
    }

    companion object {

        private const val WORK_TAG = "RetryBillingWhenError"

        /**
         * Exclusive limit: rescheduleRetry queues a run only while the raised count stays below 5.
         */
        private const val MAX_RETRY_COUNT = 5

        private const val DEFAULT_RETRY_COUNT = 0

        /**
         * Copies the bundle into WorkManager input data; missing ints read as 0, and a missing
         * popup flag reads as false.
         */
        fun scheduleRetry(context: Context, data: Bundle) {
            val inputData = Data.Builder().apply {
                putInt("billing_request_key", data.getInt("billing_request_key"))
                putString("billing_purchased_id_key", data.getString("billing_purchased_id_key"))
                putString("billing_purchased_token_key", data.getString("billing_purchased_token_key"))
                putString("billing_purchased_order_id", data.getString("billing_purchased_order_id"))
                putInt(
                    "billing_purchased_retry_count",
                    data.getInt("billing_purchased_retry_count")
                )
                putString("billing_product_id", data.getString("billing_product_id"))
                putBoolean(
                    "billing_purchased_show_popup",
                    data.getBoolean("billing_purchased_show_popup", false)
                )
                putString(
                    "billing_purchased_token_user_login",
                    data.getString("billing_purchased_token_user_login")
                )
            }
            // The queued retry waits until a network connection is available.
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workerManager = WorkManager.getInstance(context)
            // Cancels every unfinished WorkManager request of the app, not only those tagged
            // WORK_TAG, before queueing the new one.
            workerManager.cancelAllWork()
            val request = OneTimeWorkRequest.Builder(RetryBillingWorkManager::class.java)
                .setInputData(inputData.build())
                .setConstraints(constraints)
                .addTag(WORK_TAG)
                .build()
            workerManager.enqueue(request)
        }
    }
}
