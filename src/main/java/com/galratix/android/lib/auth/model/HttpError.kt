/*
 * Sorts failures into a serializable sealed hierarchy. ServerError wraps an API error response and
 * InternalError wraps a thrown exception. Each reports a numeric code and a log message.
 */
package com.galratix.android.lib.auth.model

import com.galratix.android.lib.auth.api.NetworkException
import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage
import java.io.Serializable

/**
 * エラー種別
 */
sealed class HttpError : Serializable {

    /** 各エラー種別ごとのエラーコード */
    abstract val errorCode: Int

    /** ログ出力するエラーメッセージ */
    abstract val logMessage: String

    companion object {
        const val NETWORK_ERROR_CODE = 10000
        const val CONNECTION_FAILED = 10001
        const val ERR_EXCEPTION = 10002
        const val ERR_TIMEOUT_EXCEPTION = 10003
        const val ERR_JSON_EXCEPTION = 10004
        const val API_ERROR = 10005
    }

    /**
     * WebAPIのエラー
     *
     * @param error ApiError
     */
    class ServerError(
        error: ApiError
    ) : HttpError() {

        /**
         * Looked up from the body's code string; if getErrorMessage returns null, logMessage
         * prints "null" for both name and reason.
         */
        val apiError: DMMOpenAPIErrorMessage? = DMMOpenAPIErrorMessage.getErrorMessage(error.body.code)

        override val errorCode: Int = API_ERROR

        override val logMessage: String =
            "error code : ${apiError?.name} error message : ${apiError?.reason}"
    }

    /**
     * 内部のエラー
     *
     * @param error Throwable
     */
    class InternalError(
        error: Throwable
    ) : HttpError() {

        /**
         * A NetworkException maps to 10000 and any other Throwable maps to 10002.
         */
        override val errorCode: Int =
            when (error) {
                is NetworkException -> NETWORK_ERROR_CODE
                else -> ERR_EXCEPTION
            }

        /**
         * Declared after errorCode so the template reads its initialized value; reordering would
         * print 0.
         */
        override val logMessage: String = "error code : $errorCode error message : ${error.message}"

        val message: String? = error.message
    }
}
