/*
 * Runs the main screen's login, web-view cookies, push-token upload and one-time in-app purchases,
 * calling back into the view for loading, navigation and page loads. A purchase starts in
 * onPurchase, which sets a persisted purchase-running flag. fetchProductDetail and fetchSkuDetails
 * then query the store for one product, and startBilling picks its ProductDetails.
 * checkExistingPurchases either resends an owned purchase or launches the billing flow,
 * buyProductOnServer posts the purchase, and handlePurchaseResponse consumes it, does nothing or
 * schedules a retry. Mutable fields such as userToken, productId and productDetails carry state
 * between these steps, so each step relies on earlier calls having set them. Several login paths
 * end in updateLoginToken, which stores and broadcasts the bearer token or performs the logout.
 */
package vn.seldevia.ui.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.ArrayMap
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.galratix.android.lib.auth.AuthenticationListener
import com.galratix.android.lib.auth.DMMAuthSDK
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.model.HttpError
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import vn.com.dorsara.core.event.RxEvent
import vn.com.dorsara.core.event.RxEventBus
import vn.com.dorsara.core.presenter.CorePresenter
import vn.com.dorsara.ebilling.billing.BillingProcessor
import vn.com.dorsara.ebilling.request.RequestListener
import vn.seldevia.EventCode
import vn.seldevia.api.Api
import vn.seldevia.data.DbLocal
import vn.seldevia.extension.dispatchAndSubscribe
import vn.seldevia.extension.dispatchToIoThread
import vn.seldevia.extension.getHashingSha256
import vn.seldevia.extension.md5
import vn.seldevia.model.Product
import vn.seldevia.model.User
import vn.seldevia.service.RetryBillingWorkManager
import vn.seldevia.util.GsonUtil
import vn.seldevia.util.Utilities

/**
 * Presenter for a MainViewContract; launchBillingFlow casts the view to AppCompatActivity, so the
 * view handed in must be one.
 */
class MainPresenter(view: MainViewContract) :
    CorePresenter<MainViewContract>(view),
    MainPresenterContract {

    /**
     * Server-side product id taken from the page's "id" field, not the store product code; set in
     * fetchProductDetail and sent as product_id by buyProductOnServer and in the retry bundle.
     */
    private var productId: String? = null

    //Product Detail
    var productDetails: ProductDetails? = null

    /**
     * Written by startBilling together with productDetails for the product being bought.
     */
    private var selectedProduct: Product? = null

    //list sku details
    var productDetailsList: List<ProductDetails>? = null

    // Login token
    private var userToken: String? = null

    /**
     * Replaced with a new instance by loginWithSdkDMM, registerWithSdkDMM and logoutDmmSdk;
     * issueSessionAndLogin uses whichever instance is current, and does nothing if it is null.
     */
    var authSdk: DMMAuthSDK? = null

    // In-app purchase processor
    private val billingLazy: Lazy<BillingProcessor> = lazy(
        BillingProcessorInitializer(view)
    )

    /**
     * Posts a completed store purchase to the server. Before the request it sends event 10013 with
     * purchase fields. Revenue is priceAmountMicros divided by 1E6, so 1200000000 micros gives
     * 1200.0. isSilent only controls whether the loading indicator is shown, and the purchase plus
     * both flags are handed on to the success handler.
     */
    @SuppressLint("CheckResult")
    private fun buyProductOnServer(
        context: Context,
        purchase: Purchase,
        isSilent: Boolean = false,
        showPopup: Boolean = false
    ) {
        // Without a token the request cannot be authorised, so the purchase-running flag is
        // cleared here, letting a later onPurchase start again.
        if (userToken.isNullOrEmpty()) {
            disablePurchaseRunning(context)
            return
        }

        val sharedPreference =
            context.getSharedPreferences("my_shared_preferences", Context.MODE_PRIVATE)
        val userId = sharedPreference.getString("user_id", "")

        val paramsApp = ArrayMap<String, Any?>().apply {
            put("af_currency", productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode)
            put("af_revenue", productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros?.div(
                1E6
            ))
            put("af_quantity", 1)
            put("af_content_id", purchase.products[0])
            put("af_receipt_id", purchase.orderId)
        }
        // An empty saved user id (the default when none was stored) leaves af_customer_user_id out
        // of the event.
        if (userId!="")
            paramsApp["af_customer_user_id"] = userId

        val params = ArrayMap<String, Any?>().apply {
            put("eventName", "af_purchase")
            put("eventValue", JSONObject(paramsApp).toString())
        }
        // eventValue is itself a JSON string nested inside the outer JSON, so receivers of event
        // 10013 must parse twice.
        RxEventBus.send(RxEvent(10013, JSONObject(params).toString()))

        // Tạo đối tượng JSON cho billing
        val billingJson = ArrayMap<String, Any?>().apply {
            put("orderId", purchase.orderId)
            put("token", purchase.purchaseToken)
            put("productId", purchase.products[0])
        }

        // Tạo body request
        val bodyRequest = ArrayMap<String, Any?>().apply {
            put("product_id", productId)
            // The billing object is sent as a JSON string inside the body, not as a nested object.
            put("billing", JSONObject(billingJson).toString())
        }

        val requestBody = JSONObject(bodyRequest).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        if (!isSilent) {
            view.showLoading()
        }
        // 47 is the same value that setAppCookies writes as the versioncode cookie.
        Api.apiService.buyProduct(
            userToken!!,
            "2",
            47,
            requestBody
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .dispatchAndSubscribe {
                doOnSuccess(PurchaseSuccessHandler(this@MainPresenter, context, purchase, isSilent, showPopup))
                doHideLoading(PurchaseHideLoadingHandler(this@MainPresenter))
                doShowError(PurchaseErrorHandler)
            }
    }

    /**
     * Uploads the device token saved in DbLocal, authorised by the given token; callers pass the
     * token with the Bearer prefix added. Returns without a request when either token is empty.
     */
    @SuppressLint("CheckResult")
    private fun pushFcmToken(context: Context, token: String) {
        if (token.isEmpty()) return

        val deviceToken = DbLocal(context.applicationContext).getDeviceToken()
        if (deviceToken.isEmpty()) return

        val bodyRequest = ArrayMap<String, Any?>().apply {
            put("device_token", deviceToken)
        }
        val requestBody =
            JSONObject(bodyRequest).toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        Api.apiService.pushFcmTokenToServer(
            token,
            "2",
            47,
            requestBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .dispatchAndSubscribe(PushFcmTokenHandler)
    }

    /**
     * Wraps the asynchronous store query in a Single. The emitter is passed to SkuDetailsListener,
     * which receives the result. skuProducts comes from createProductSingle with exactly one
     * element, and first() would throw on an empty list. The query is subscribed on the main
     * thread.
     */
    private fun fetchSkuDetails(skuProducts: List<Product>): Single<List<Product>> {
        return Single.create<List<Product>> { emitter ->

            // Only the first product is queried
            val productList: List<QueryProductDetailsParams.Product> = listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuProducts.first().productCode)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            billingProcessor.getProductDetails(
                params,
                BillingClient.ProductType.INAPP,
                SkuDetailsListener(this, skuProducts, emitter)
            )
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun clearCookies() {
        // removeAllCookies with a null callback runs without notifying anyone; flush then writes
        // the cookie store to disk.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Adds app_version and versioncode cookies for url, so that pages loaded from it can read
     * them; called from saveCookieUser.
     */
    private fun setAppCookies(url: String) {
        CookieManager.getInstance().acceptCookie()
        CookieManager.getInstance().setCookie(url, "app_version=1.1.12")
        CookieManager.getInstance().setCookie(url, "versioncode=47")
    }

    /**
     * Stores token as "Bearer <token>" and broadcasts it. Only a null token becomes the empty
     * string and takes the logout branch. An empty token "" becomes "Bearer ", which is not empty,
     * so it does not log out.
     */
    private fun updateLoginToken(context: Context, token: String? = null) {
        // Clear cookies when logouting
        val bearerToken = if (token != null) "Bearer $token" else ""
        this.userToken = bearerToken
        RxEventBus.send(RxEvent(EventCode.UPDATE_TOKEN_LOGIN, bearerToken))
        // Persisting runs in a GlobalScope coroutine, so it is not tied to this presenter and may
        // finish after the event above has been handled.
        GlobalScope.launch {
            persistLoginToken(context, bearerToken)
        }

        if (userToken.isNullOrEmpty()) {
            clearCookies()

            // Reset saved login mode
            DbLocal(context.applicationContext).saveLoginMode("")
            // Logout builds a fresh SDK instance from the application context instead of reusing
            // authSdk.
            logoutDmmSdk(context.applicationContext)
            view.gotoLogin()
        }
    }

    /**
     * Schedules a retry under request key 100 with only the purchase token and the current
     * userToken, unlike the fuller key-200 bundle built in handlePurchaseResponse.
     */
    fun scheduleBillingRetry(context: Context, token: String?) {
        val bundle = Bundle().apply {
            putInt("billing_request_key", 100)
            putString("billing_purchased_token_key", token)
            putString("billing_purchased_token_user_login", userToken)
        }

        RetryBillingWorkManager.scheduleRetry(
            context,
            bundle
        )
    }

    /**
     * Reads the access token from the user cookie JSON
     * and updates the login token when logged in with DMM
     */
    private fun handleUserCookie(context: Context, json: String) {
        try {
            val obj = JSONObject(json)
            // A missing access_token throws JSONException, which is logged below, and the login
            // token stays unchanged.
            val token = obj.getString("access_token")
            val db = DbLocal(context.applicationContext)

            // The cookie token is applied only in the saved mode login_mode_dmm; in any other mode
            // the cookie is ignored.
            if (db.loginMode == "login_mode_dmm") {
                updateLoginToken(context.applicationContext, token)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    /**
     * Applies a login result from the page: it sets the token, uploads the FCM token, stores the
     * user id and writes the user cookie before loading url. When json does not parse, Gson
     * serialises null as "null", JSONObject then throws and is caught, and the cookie
     * "user=null;secure" is still set and the page loaded.
     */
    fun onLoginResponse(context: Context, json: String?, url: String, isGuest: Boolean) {
        val user = GsonUtil.fromJsonOrNull(json, User::class.java)
        if (user != null) {
            // These fields are overwritten before serialisation, so the cookie carries this
            // device's id and the guest flag.
            user.uuid = Utilities.deviceId
            user.guest = isGuest

            updateLoginToken(context, user.accessToken)
            // addBearerPrefix adds "Bearer " only when it is missing, so "abc" and "Bearer abc"
            // both send "Bearer abc".
            pushFcmToken(context, user.accessToken.toString().addBearerPrefix())
        }

        val userJson = Gson().toJson(user)
        try {
            val obj = JSONObject(userJson)
            val userId = obj.getString("id")
            val sharedPreference =  context.getSharedPreferences("my_shared_preferences",
                Context.MODE_PRIVATE)
            // commit() writes synchronously, so user_id is on disk before buyProductOnServer reads
            // it for the purchase event.
            sharedPreference.edit().putString("user_id", userId).commit()
            Utilities.setUserId(userId)
        } catch (e: Exception) {
            Timber.d("e=$e")
        }

        // The raw JSON is written as the cookie value; saveCookieUser later reads it back by
        // splitting on ';' and '=' and URL-decoding.
        val value = "user=$userJson;secure"
        CookieManager.getInstance().acceptCookie()
        CookieManager.getInstance().setCookie(url, value)
        view.onLoadWebWithUrl(url)
    }

    /**
     * Routes the server's status code for a purchase. Codes 200, 106 and 113 consume the purchase
     * and, with showPopup, send event 10000 (for 200) or 10005 (for 106 and 113) carrying
     * purchaseId. 502 takes no action: nothing is consumed and no retry is scheduled. Any other
     * code schedules a background retry.
     */
    fun handlePurchaseResponse(
        context: Context,
        purchase: Purchase,
        isSilent: Boolean = false,
        showPopup: Boolean = false,
        code: Int
    ) {
        // orderId and purchaseToken are joined with no separator before hashing: orderId "A" with
        // token "B" hashes "AB".
        val purchaseId = md5(purchase.orderId + purchase.purchaseToken)

        when (code) {
            200 -> {
                consumePurchase(context, purchase, isSilent)

                if (showPopup) {
                    RxEventBus.send(RxEvent(
                        10000,
                        purchaseId)
                    )
                }
            }

            502 -> {

            }

            106, 113 -> {
                consumePurchase(context, purchase, isSilent)

                if (showPopup) {
                    RxEventBus.send(RxEvent(
                        10005,
                        purchaseId)
                    )
                }
            }

            else -> {
                val bundle = Bundle().apply {
                    putInt("billing_request_key", 200)
                    // Requires productDetails to have been set by startBilling for this purchase.
                    putString("billing_purchased_id_key", productDetails?.productId!!)

                    // Save for consuming purchase onsuccess
                    putString("billing_purchased_order_id", purchase.orderId)
                    // The bundle captures token, product id and user token now, because productId,
                    // productDetails and userToken are overwritten by the next purchase or login.
                    putString("billing_purchased_token_key", purchase.purchaseToken)
                    putString("billing_product_id", productId)
                    putBoolean("billing_purchased_show_popup", showPopup)
                    putString("billing_purchased_token_user_login", userToken)
                }

                RetryBillingWorkManager.scheduleRetry(
                    context.applicationContext,
                    bundle
                )
            }
        } // End when(code)
    }

    /**
     * Looks for an owned but unconsumed INAPP purchase of the current product before buying, since
     * the store refuses a second purchase of an owned one-time product. A match is resent to the
     * server silently with the popup enabled. With no match, or no purchases at all, the billing
     * flow opens. A query error ends the run.
     */
    private fun checkExistingPurchases(context: Context, params: BillingFlowParams) {
        // 1. Lấy purchase hiện tại
        billingProcessor.getPurchases(
            BillingClient.ProductType.INAPP,
            object : RequestListener<List<Purchase>> {
                override fun onSuccess(result: List<Purchase>) {
                    if (result.isNotEmpty()) {
                        // Tìm purchase có productId trùng với sản phẩm đang mua
                        val matched = result.lastOrNull { purchase ->
                            purchase.products.any { it == productDetails?.productId }
                        }

                        if (matched != null) {
                            // 2. Có purchase → gọi server xử lý
                            buyProductOnServer(
                                context.applicationContext,
                                matched,
                                isSilent = true,
                                showPopup = true
                            )
                            return
                        }

                        // Tất cả product trong purchases đều khác productDetails
                        // → không cần consume, mở billing flow luôn
                        launchBillingFlow(context.applicationContext, params)
                    } else {
                        // 3. Không có purchase → mở billing flow
                        launchBillingFlow(context.applicationContext, params)
                    }
                }

                override fun onError(response: Int, e: Exception) {
                    disablePurchaseRunning(context)
                    Timber.e(e)
                }
            })
    }

    /**
     * Consumes by purchase token using the type of the current productDetails, which allows the
     * same one-time product to be bought again; the result goes to ConsumePurchaseListener along
     * with isSilent, context and purchase.
     */
    private fun consumePurchase(context: Context, purchase: Purchase, isSilent: Boolean = false) {
        this.billingProcessor.consumePurchase(
            productDetails?.productType!!,
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build(),
            ConsumePurchaseListener(
                isSilent,
                this,
                context,
                purchase,
            ))

    }

    /**
     * Persisted flag read by onPurchase to refuse a second purchase while one is running; each end
     * path of a purchase clears it through disablePurchaseRunning.
     */
    private fun setPurchaseRunning(context: Context) {
        DbLocal(context).savePurchaseRunning(true)
    }

    /**
     * Saves product.id in productId, then chains the one-product Single into the store query. When
     * the store returns a product, billing starts with its productCode. The subscription is added
     * to compositeDisposable.
     */
    private fun fetchProductDetail(context: Context, product: Product) {
        productId = product.id

        val disposable = createProductSingle(product)
            .flatMap { fetchSkuDetails(it) }
            .dispatchToIoThread()
            .subscribe { productList ->

                if (productList.isNotEmpty()) {
                    // Lấy first entry vì chỉ fetch 1 product
                    val product = productList.first()
                    startBilling(context.applicationContext,
                        product, product.productCode)
                } else {
                    // An empty result (no store, or a product the store does not know) reports
                    // failure via event 10005 and ends the run.
                    disablePurchaseRunning(context)
                    RxEventBus.send(RxEvent(10005, null))
                }
            }

        compositeDisposable.add(disposable)
    }

    /**
     * Builds the token-login body from whichever values are given. user_id and login_session_id
     * are added only when present. access_token_old comes from accessTokenOld, otherwise from
     * accessToken, with "Bearer " removed, so "Bearer abc" becomes "abc". accessToken is also
     * passed unchanged as the request's auth argument.
     */
    @SuppressLint("CheckResult")
    fun loginWithDmmSdkToken(
        context: Context,
        userId: String? = null,
        webViewUrl: String,
        accessTokenOld: String? = null,
        session: String? = null,
        accessToken: String? = null,
        verify: Boolean
    ) {
        val bodyRequest = ArrayMap<String, Any>()
        userId?.let {
            bodyRequest["user_id"] = it
        }
        session?.let {
            bodyRequest["login_session_id"] = it
        }
        if (accessTokenOld != null) {
            bodyRequest["access_token_old"] = accessTokenOld.replace("Bearer ","")
        } else if (accessToken != null) {
            bodyRequest["access_token_old"] = accessToken.replace("Bearer ","")
        }
        // verify is sent as the string "true" or "false", not as a JSON boolean.
        bodyRequest["verify"] = "$verify"

        val requestBody = JSONObject(bodyRequest).toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        view.showLoading()
        Api.apiService.loginWithDMMSDK(
            accessToken,
            "2",
            47,
            requestBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .dispatchAndSubscribe {
                doOnSuccess(LoginSuccessHandler(this@MainPresenter, context, webViewUrl))

                doHideLoading(LoginHideLoadingHandler)

                doShowError(LoginErrorHandler(this@MainPresenter))

                doGoLogout(LoginGoLogoutHandler)
            }
    }

    /**
     * The first access builds the processor through BillingProcessorInitializer(view); later
     * accesses return that same instance.
     */
    private val billingProcessor: BillingProcessor
        get() = billingLazy.value


    /**
     * Tạo Single chứa Product gốc
     */
    private fun createProductSingle(product: Product): Single<List<Product>> =
        Single.create<List<Product>> { emitter ->

            val productList = ArrayList<Product>().apply {
                add(product) // Thêm product, không phải add cả danh sách cũ
            }

            // Emits synchronously on subscribe with a one-element list, which fetchSkuDetails
            // relies on when it calls first().
            emitter.onSuccess(productList)
        }

    /**
     * Tìm ProductDetails variant theo purchase variant code
     */
    private fun findProductDetails(
        productDetailsList: List<ProductDetails>?,
        purchaseVariant: String?
    ): ProductDetails? {
        // Linear search that returns the first entry whose productId equals purchaseVariant; a
        // null list or no match gives null.
        productDetailsList?.forEach { productDetails ->
            if (productDetails.productId == purchaseVariant) {
                return productDetails
            }
        }
        return null
    }


    /**
     * The listener receives the same arguments, so the session-id path can finish the login once
     * an id is issued.
     */
    private fun issueSessionAndLogin(
        activity: Activity,
        webViewUrl: String,
        accessTokenOld: String? = null,
        savedToken: String? = null,
        isRegister: Boolean
    ) {
        val sessionCallback = SessionIdListener(
            activity, this, webViewUrl, accessTokenOld, savedToken, isRegister
        )

        // When a saved token is present and this is not a registration, the session-id step
        // is skipped and that token is sent directly.
        if (savedToken!=null && !isRegister) {
            // isRegister is forwarded as verify, so this direct path always sends verify=false.
            loginWithDmmSdkToken(activity.applicationContext, authSdk?.userId, webViewUrl, accessTokenOld, null, savedToken, isRegister)
        } else {
            authSdk?.issueSessionID(sessionCallback)
        }
    }

    /**
     * The check is case-sensitive and needs the trailing space: "bearer x" gets a second prefix,
     * while "Bearer x" is returned as is.
     */
    private fun String.addBearerPrefix(): String {
        return if (!this.startsWith("Bearer ")) {
            "Bearer $this"
        } else {
            this
        }
    }

    private fun startBilling(context: Context, productItem: Product, productCodeValue: String) {
        // Overwrites the shared productDetails, which purchase matching, consume type and the
        // retry bundle all read later; if no details match, nothing below runs and no billing flow
        // opens.
        productDetails = findProductDetails(productDetailsList, productCodeValue)
        selectedProduct = productItem

        val builder = BillingFlowParams.newBuilder()
        productDetails?.let {
            builder.setProductDetailsParamsList(listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(it)
                    .build()
            ))

            // Check product SKU has been purchased before or not?
            checkExistingPurchases(context.applicationContext, builder.build())
        }
    }

    private fun logoutDmmSdk(context: Context) {
        authSdk = DMMAuthSDK(context.applicationContext)
        authSdk?.logout()
    }

    /**
     * Opens the store purchase sheet for params. On success, the last returned purchase of the
     * current product goes to the server with loading shown and the popup enabled. No match ends
     * the run with event 10005 and a null payload.
     */
    fun launchBillingFlow(
        context: Context,
        params: BillingFlowParams,
        purchase: Purchase? = null
    ) {
        // Launch billing flow
        billingProcessor.launchBillingFlow(
            view as AppCompatActivity,
            params,
            BillingClient.ProductType.INAPP,
            object : RequestListener<List<Purchase>?> {
                override fun onSuccess(result: List<Purchase>?) {
                    val matched = result?.lastOrNull { purchase ->
                        purchase.products.any { it == productDetails?.productId }
                    }

                    if (matched != null) {
                        buyProductOnServer(
                            context.applicationContext,
                            matched,
                            isSilent = false,
                            showPopup = true
                        )
                        return
                    } else {
                        disablePurchaseRunning(context)
                        RxEventBus.send(RxEvent(10005, null))
                    }
                }

                override fun onError(response: Int, e: Exception) {
                    // The running flag is cleared before any error branch, so every error ends the
                    // purchase run.
                    disablePurchaseRunning(context)

                    // An already-owned error consumes the purchase passed in, but only when the
                    // caller supplied one.
                    if (response == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        if (purchase != null) {
                            consumePurchase(context.applicationContext, purchase, true)
                        }
                    } else if (response == BillingClient.BillingResponseCode.USER_CANCELED) {
                        // Cancellation and other errors both send event 10005: cancellation with
                        // "USER_CANCELED", other errors with the exception message.
                        RxEventBus.send(RxEvent(10005, "USER_CANCELED"))
                    } else {
                        RxEventBus.send(RxEvent(10005, e.message))
                    }
                }
            }
        )
    }

    fun disablePurchaseRunning(context: Context) {
        DbLocal(context).savePurchaseRunning(false)
    }

    /**
     * Device-id login: posts the device id and its hash, and the result goes to
     * FetchNewGameHandler with webUrl. The loading indicator is shown here before the request, and
     * accessToken may be null.
     */
    @SuppressLint("CheckResult")
    fun fetchNewGame(context: Context, webUrl: String, accessToken: String?) {
        view.showLoading()
        val uuid = Utilities.deviceId
        // The hash is SHA-256 of the fixed prefix plus the device id.
        val sec = "dmm_onkure_$uuid"
        val hash = getHashingSha256(sec)

        val bodyRequest = ArrayMap<String, Any?>().apply {
            put("uuid", uuid)
            put("hash", hash)
        }
        val parameters = JSONObject(bodyRequest).toString()
        val requestBody = parameters.toRequestBody("application/json".toMediaTypeOrNull())
        // call api from client
        Api.apiService.fetchNewGame(
            accessToken,
            "2",
            47,
            requestBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .dispatchAndSubscribe(FetchNewGameHandler(context, this, webUrl))
    }

    /**
     * Applies a user JSON from the page. A non-empty dmmUserId saves login_mode_dmm. When an
     * access token is present, it writes the user cookie, may reload the page, then updates and
     * uploads the token. Parse and cookie errors are logged, not rethrown.
     */
    fun loginUser(context: Context, webViewUrl: String, userData: String, accessTokenOld:String? = null) {
        try {
            val login = GsonUtil.fromJsonOrNull(userData, User::class.java)

            // A null parse result makes the safe call yield null, and isNullOrEmpty on null is
            // true, so no login mode is saved.
            if (!login?.dmmUserId.isNullOrEmpty()) {
                // Flag Dmm login mode
                DbLocal(context.applicationContext).saveLoginMode("login_mode_dmm")
            }

            // Update for login UUID mode
            login?.let { userObj ->
                val token = userObj.accessToken
                if (token != null) {
                    val value = "user=$userData;secure"
                    CookieManager.getInstance().setCookie(webViewUrl, value)

                    //force reload page
                    if (accessTokenOld != null && token.addBearerPrefix() != accessTokenOld.addBearerPrefix()) {
                        view.onReLoadPage()
                    }


                    updateLoginToken(context.applicationContext, token)
                    pushFcmToken(context.applicationContext, token.addBearerPrefix())
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Uses a new SDK instance bound to activity. If it is already authorised and a saved token
     * exists, the login goes directly by token (isRegister false). Otherwise the login screen
     * opens, and its success takes the session-id path (isRegister true). Cancel and failure take
     * no action.
     */
    fun loginWithSdkDMM(activity: Activity, webViewUrl: String, accessTokenOld: String? = null, savedToken: String? = null) {
        authSdk = DMMAuthSDK(activity)

        val callback = object : AuthenticationListener {
            override fun onSuccess(accessToken: String) {
                issueSessionAndLogin(activity, webViewUrl, accessTokenOld, savedToken, true)
            }
            override fun onCancel(reason: TokenEventCancelReason) {
            }
            override fun onFailure(error: HttpError) {
            }
        }

        if (authSdk?.isAuthorized == true && savedToken != null) {
            issueSessionAndLogin(activity, webViewUrl, accessTokenOld, savedToken, false)
        } else {
            // When user had not logged-in yet, try to login with sdk
            authSdk?.launchLoginScreen(true, callback)
        }
    }

    /**
     * Passing null sends updateLoginToken into its logout branch: cookies cleared, login mode
     * reset, SDK logged out and the view sent to login.
     */
    fun logoutUser(context: Context) {
        // Clear cookies when logouting
        updateLoginToken(context.applicationContext, null)
    }

    /**
     * Entry point for a purchase requested by the page. Returns at once while another purchase is
     * running. It sets the flag and adopts the page's token, then parses the product. For example,
     * {"id":"7","platform_item_id":"gem_100"} gives productId "7" and store code "gem_100".
     */
    fun onPurchase(context: Context, productData: String, accessToken: String?) {
        // Flag in-app purchase status running
        val db = DbLocal(context)
        val inAppRunning = db.getPurchaseRunning()
        if (inAppRunning) {
            return
        }

        setPurchaseRunning(context)
        // The page's token replaces userToken even when null, and buyProductOnServer then stops at
        // its empty-token check.
        userToken = accessToken

        // Parse variant data from js parameter
        var id = ""
        var platformItemId = ""
        try {
            val obj = JSONObject(productData)
            // A missing id throws here before platform_item_id is read, so platformItemId stays
            // empty and the run ends below.
            id = obj.getString("id")

            try {
                platformItemId = obj.getString("platform_item_id")
            } catch (e: Exception) {
                Timber.e(e)
                platformItemId = ""
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        // A missing platform_item_id stops the purchase and ends the run.
        if (platformItemId.isEmpty()) {
            disablePurchaseRunning(context)
            return
        }

        val product = Product()
        product.id = id
        product.productCode = platformItemId

        fetchProductDetail(context.applicationContext, product)
    }

    override fun onViewDestroy() {
        // The processor is stopped before the base teardown runs.
        this.billingProcessor.stop()
        super.onViewDestroy()
    }

    override fun onViewStart() {
        super.onViewStart()
        // The processor is started after the base start; on the first start, this access also
        // creates it.
        this.billingProcessor.start()
    }

    /**
     * Always opens the registration screen on a new SDK instance; success takes the session-id
     * path with isRegister true.
     */
    fun registerWithSdkDMM(activity: Activity, webViewUrl: String, accessTokenOld: String? = null, savedToken: String? = null) {
        authSdk = DMMAuthSDK(activity)
        val registerCallback = object : AuthenticationListener {
            override fun onSuccess(accessToken: String) {
                issueSessionAndLogin(activity, webViewUrl, accessTokenOld, savedToken, true)
            }
            override fun onCancel(reason: TokenEventCancelReason) {
                // Called when user cancel authentication
            }
            override fun onFailure(error: HttpError) {
                // Called when authentication error occurs
            }
        }

        authSdk?.launchRegisterScreen(true, registerCallback)
    }

    /**
     * Reads the cookie header for url and keeps the URL-decoded value of the last "user=" entry,
     * e.g. "a=1; user=%7B%7D" yields "{}". That JSON may update the login token through
     * handleUserCookie. The app cookies are then written for url.
     */
    fun saveCookieUser(context: Context, url: String?) {
        // Get login user json data
        val cookieStr = CookieManager.getInstance().getCookie(url)
        var userObjStr: String? = null

        if (cookieStr != null) {
            val cookies = cookieStr.split(";".toRegex()).toTypedArray()
            cookies.forEach { value ->
                // key1=value1;sessionid=value2;user=value3
                if (value.trim().startsWith("user=")) {
                    // user=value3
                    val keyValue = value.split("=".toRegex()).toTypedArray()
                    userObjStr = URLDecoder.decode(keyValue[1], "UTF-8")
                }
            }
        }

        // Update the login token from the user cookie
        if (userObjStr != null) {
            handleUserCookie(context, userObjStr)
        }

        url?.let {
            setAppCookies(it)
        }
    }

    /**
     * A non-empty accessToken loads the page at once. Otherwise the saved login mode picks
     * device-id login or SDK login with savedToken. An unknown non-empty mode returns without
     * action, and an empty mode asks the view for the login choice.
     */
    fun startLoginMode(context: Activity, webViewUrl: String, accessToken: String? = null, savedToken: String? = null) {
        if (!accessToken.isNullOrEmpty()) {
            view.onLoadWebWithUrl(webViewUrl)
            return
        }

        // 1. Check saved login mode
        val savedMode = DbLocal(context.applicationContext).loginMode
        if (savedMode.isNotEmpty()) {
            // User had logged-in before
            if (savedMode == "login_mode_uuid") {
                fetchNewGame(context, webViewUrl, savedToken)
            } else if (savedMode == "login_mode_dmm") {
                loginWithSdkDMM(context, webViewUrl, null, savedToken)
            }
            return
        }

        view.showLoginMode()
    }

    /**
     * Reports a notification id to the server. The body is built first, but an empty or null token
     * returns before any request is made.
     */
    @SuppressLint("CheckResult")
    fun updatePushCount(idNotification: String, accessToken: String? = null) {
        val bodyRequest = ArrayMap<String, Any?>().apply {
            put("notification_id", idNotification)
        }
        val parameters = JSONObject(bodyRequest).toString()
        val requestBody = parameters.toRequestBody("application/json".toMediaTypeOrNull())

        if (accessToken.isNullOrEmpty()) return

        // call api from client
        Api.apiService.updatePushCount(
            accessToken,
            "2",
            47,
            requestBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .dispatchAndSubscribe(UpdatePushCountHandler)
    }
}
