/*
 * Observes an RxJava Single and sends its result to optional handlers, which the doOn and doShow
 * methods set before the Single emits. On success it hides loading and then runs the success
 * handler. On error it hides loading first. For an HttpException it reads the error body as
 * Maintenances JSON and picks one of four paths: force maintenance, maintenance data, logout, or
 * an error message. Any other error shows ApiConfig.defaultErrorMessage. Exceptions thrown by
 * handlers are caught and logged, so they never reach the Rx chain.
 */
package vn.seldevia.api

import io.reactivex.observers.DisposableSingleObserver

import retrofit2.HttpException

import timber.log.Timber

import vn.seldevia.model.Maintenances
import vn.seldevia.model.MaintenancesData
import vn.seldevia.util.GsonUtil

/**
 * Handle class
 *
 * For call api and call success or fail
 *
 */

class ApiCallListener<T> : DisposableSingleObserver<T>() {

    private var successHandler: ((T.() -> Unit))? = null

    private var maintenanceHandler: ((MaintenancesData.() -> Unit))? = null

    private var errorHandler: ((String.() -> Unit))? = null

    private var goLogoutHandler: ((String.() -> Unit))? = null

    private var hideLoadingHandler: (() -> Unit)? = null

    /**
     * For force maintenance
     */
    private val forceMaintenanceHandler = ApiConfig.onForceMaintenanceHandler

    /**
     * Returns null for a body that cannot be parsed, so the default message is used.
     */
    private fun parseMaintenances(json: String): Maintenances? {
        return try {
            GsonUtil.fromJsonOrNull(json, Maintenances::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Handle Http error
     */
    private fun handleHttpError(httpException: HttpException) {
        // If response() is null, the !! throws and is caught, and the body is then read as empty
        // bytes.
        val responseData = try {
            httpException.response()!!.errorBody()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        val json = String(responseData?.bytes() ?: byteArrayOf(), Charsets.UTF_8)

        val maintenances = parseMaintenances(json)
        when {
            // The 503 checks come before the 1115 and message checks, so a maintenance response
            // never shows the server's error text.
            ApiConfig.isForceMaintenance && httpException.code() == ApiCode.CODE_MAINTENANCE -> {
                // Force maintenance

                // You need receive callback for force action app
                forceMaintenanceHandler?.invoke()
            }
            !ApiConfig.isForceMaintenance && httpException.code() == ApiCode.CODE_MAINTENANCE -> {
                // If the body has no maintenance data, the method returns without calling any
                // handler, so nothing is shown to the user.
                notifyMaintenance(maintenances?.data ?: return)
            }
            httpException.code() == ApiCode.CODE_REQUEST_MISMATCH -> {
                // ----- Do go logout -----
                notifyGoLogout(ApiConfig.defaultErrorMessage)
            }
            // For example, a 400 with a blank or missing errorMessage shows the default message,
            // while a 400 with "Invalid" shows "Invalid".
            maintenances?.errorMessage.isNullOrBlank() -> {
                // Unknown error, view default message
                showError(ApiConfig.defaultErrorMessage)
            }
            else -> {
                // Show message server
                showError(maintenances?.errorMessage.orEmpty())
            }
        }
    }

    fun doOnSuccess(handle: (T.() -> Unit)?) {
        successHandler = handle
    }

    fun doOnMaintenance(handle: (MaintenancesData.() -> Unit)?) {
        maintenanceHandler = handle
    }

    fun doShowError(handle: (String.() -> Unit)?) {
        errorHandler = handle
    }

    fun doGoLogout(handle: (String.() -> Unit)?) {
        goLogoutHandler = handle
    }

    fun doHideLoading(handle: (() -> Unit)?) {
        hideLoadingHandler = handle
    }

    /**
     * If the hide-loading handler throws, the error handler gets the default message instead.
     */
    private fun hideLoading() {
        try {
            hideLoadingHandler?.invoke()
        } catch (e: Exception) {
            try {
                errorHandler?.invoke(ApiConfig.defaultErrorMessage)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun showError(errorMessage: String) {
        try {
            errorHandler?.invoke(errorMessage)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun notifyMaintenance(data: MaintenancesData) {
        try {
            maintenanceHandler?.invoke(data)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun notifyGoLogout(defaultErrorMessage: String) {
        try {
            goLogoutHandler?.invoke(defaultErrorMessage)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onError(error: Throwable) {
        // Hide loading
        hideLoading()

        when (error) {
            is HttpException -> {
                handleHttpError(error)
            }
            else -> {
                // Unknown error
                showError(ApiConfig.defaultErrorMessage)
            }
        }
    }

    /**
     * An exception from either handler is reported as the default error message, and a failing
     * error handler is only logged.
     */
    override fun onSuccess(t: T) {
        try {
            // Hide loading
            hideLoadingHandler?.invoke()

            successHandler?.invoke(t)
        } catch (e: Exception) {
            try {
                errorHandler?.invoke(ApiConfig.defaultErrorMessage)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
