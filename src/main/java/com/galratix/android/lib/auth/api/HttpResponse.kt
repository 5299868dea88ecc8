/*
 * Holds the status, headers and possibly null body returned for a request, alongside that request;
 * isSuccess asks HttpStatus to judge responseCode.
 */
package com.galratix.android.lib.auth.api

import com.galratix.android.lib.auth.api.constant.HttpStatus

data class HttpResponse(
    val request: HttpRequest,
    val responseCode: Int,
    val responseMessage: String,
    val header: Map<String, List<String>>,
    val body: String?
) {
    val isSuccess: Boolean
        get() = HttpStatus.isSuccess(responseCode)
}
