/*
 * Models an error reply as a serializable DMMOpenAPIResponse subclass holding the shared header
 * plus an error body. It maps that reply field by field onto ApiError, copying resultCode,
 * responseId, code, reason and validation errors.
 */
package com.galratix.android.lib.auth.api.json

import com.galratix.android.lib.auth.model.ApiError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DMMOpenAPIError(
    override val header: DMMOpenAPIResponse.Header,
    val body: Body
) : DMMOpenAPIResponse() {
    /**
     * When decoding, code and reason are required strings, while an absent validation_errors key
     * falls back to null.
     */
    @Serializable
    data class Body(
        @SerialName("code")
        val code: String,
        @SerialName("reason")
        val reason: String,
        @SerialName("validation_errors")
        val validationErrors: Map<String, String>? = null
    )
}

/**
 * Visible only within this module; a null validationErrors map passes through unchanged.
 */
internal fun DMMOpenAPIError.convertToApiError() = ApiError(
    header = ApiError.Header(
        resultCode = header.resultCode,
        responseId = header.responseId
    ),
    body = ApiError.Body(
        code = body.code,
        reason = body.reason,
        validationErrors = body.validationErrors
    )
)
