package vn.seldevia.api

import android.content.Context

import com.readystatesoftware.chuck.ChuckInterceptor

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import vn.seldevia.BuildConfig
import vn.seldevia.data.DbLocal

object Api {

    private const val READ_TIMEOUT_SECONDS = 15L

    /**
     * 60 MiB limit for the on-disk HTTP cache: 1024 * 1024 * 60 = 62,914,560 bytes.
     */
    private const val CACHE_SIZE_BYTES: Long = 1024L * 1024 * 60 // 60M
    /**
     * App points it at the app's cache directory at start; the relative default would land in the
     * process working directory, which is read-only on Android.
     */
    internal var cacheDir = "./cache"

    private var chuckInterceptor: Interceptor? = null

    private lateinit var apiClient: ApiClient

    private var baseUrl = BuildConfig.API_DOMAIN

    @Synchronized
    private fun buildOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.cache(Cache(File(cacheDir, "okhttp"), CACHE_SIZE_BYTES))

        // Logging
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Body-level logging would otherwise print the bearer token sent in the Authorization
        // header.
        logging.redactHeader("Authorization")
        builder.addNetworkInterceptor(logging)
        // Chuck is added only if chuckLoggingInit ran before the first client build; later calls
        // have no effect on an already built client.
        chuckInterceptor?.let { builder.addInterceptor(it) }
        return builder.build()
    }

    private fun buildRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(buildOkHttpClient())
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun chuckLoggingInit(context: Context) {
        chuckInterceptor = ChuckInterceptor(context).showNotification(true)
    }

    /**
     * Points the client at the test API URL saved on the debug screen, if any. Takes effect when
     * called before the client is first built.
     */
    fun setApiTest(context: Context) {
        val apiTest = DbLocal(context).apiTest
        if (apiTest.isNotEmpty()) {
            baseUrl = apiTest
        }
    }

    internal fun getApiClient(): ApiClient {
        // Built once on first use and reused, so the base URL is fixed for the process lifetime.
        if (!::apiClient.isInitialized) {
            apiClient = buildRetrofit(baseUrl).create(ApiClient::class.java)
        }
        return apiClient
    }

    /**
     * Delegates to getApiClient, so both entry points share one instance.
     */
    val apiService: ApiClient by lazy {
        getApiClient()
    }


}
