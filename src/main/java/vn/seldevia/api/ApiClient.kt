package vn.seldevia.api

import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import vn.seldevia.model.Packages
import vn.seldevia.model.Response
import vn.seldevia.model.ResponseLogin
import vn.seldevia.model.ResponseMaintenances
import vn.seldevia.model.ResponseVerify
import vn.seldevia.model.Version

/**
 * Retrofit endpoints for maintenance, login, packages, purchase, push token, notification count
 * and version checks, each returning an RxJava Single. Every call sends the Authorization,
 * platform and versioncode headers. Where the token is nullable (maintenance, both logins and the
 * version check), the call can be made before the user has a token, because Retrofit leaves out a
 * header whose value is null. Request bodies are passed as prebuilt RequestBody objects, so
 * callers choose the content type and encoding.
 */
interface ApiClient {

    @GET("maintenances")
    fun checkMaintenances(
        @Header("Authorization") token: String?,
        @Header("platform") platform: String,
        @Header("versioncode") version: Int,
    ): Single<ResponseMaintenances>

    /**
     * Logs in by UUID and returns the same ResponseLogin type as the DMM login below.
     */
    @POST("auth/login-uuid")
    fun fetchNewGame(
        @Header("Authorization") token: String?,
        @Header("platform") platform: String,
        @Header("versioncode") version: Int,
        @Body body: RequestBody
    ): Single<ResponseLogin>

    @POST("natives/users/access-token")
    fun loginWithDMMSDK(
        @Header("Authorization") token: String?,
        @Header("platform") platform: String,
        @Header("versioncode") version: Int,
        @Body body: RequestBody
    ): Single<ResponseLogin>

    @GET("natives/packages")
    fun getPackages(
        @Header("Authorization") token: String,
        @Header("platform") platform: String,
        @Header("versioncode") version: Int,
    ): Single<Response<Packages>>

    /**
     * The billing body is sent as is, and the server's verification comes back as ResponseVerify.
     */
    @POST("natives/payments/buy-product")
    fun buyProduct(
        @Header("Authorization") token: String,
        @Header("platform") platform: String,
        @Header("versioncode") version: Int,
        @Body billing: RequestBody
    ): Single<ResponseVerify>

    /**
     * Sends the FCM device token and reads the reply as a plain String.
     */
    @POST("natives/users/update-device-token")
    fun pushFcmTokenToServer(
        @Header("Authorization") token: String,
        @Header("platform") platform: String,
        @Header("versioncode") version: Int,
        @Body deviceToken: RequestBody
    ): Single<String>

    @POST("natives/notifications/count")
    fun updatePushCount(
        @Header("Authorization") token: String,
        @Header("platform") platform: String,
        @Header("versioncode") version: Int,
        @Body notification: RequestBody
    ): Single<String>

    @GET("natives/users/check-version")
    fun checkVersionApp(
        @Header("Authorization") token: String?,
        @Header("platform") platform: String,
        @Header("versioncode") version: Int,
    ): Single<Response<Version>>
}
