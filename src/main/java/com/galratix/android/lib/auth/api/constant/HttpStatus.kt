/*
 * Ranges are inclusive, so 299 is a success, and codes 300 to 399 belong to no class here.
 */
package com.galratix.android.lib.auth.api.constant

/**
 * Classes of HTTP status codes.
 */
internal object HttpStatus {

    fun isSuccess(code: Int) = code in 200..299

    fun isClientError(code: Int) = code in 400..499

    fun isServerError(code: Int) = code in 500..599
}
