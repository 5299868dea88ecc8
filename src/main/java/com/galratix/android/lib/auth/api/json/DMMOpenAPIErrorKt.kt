@file:JvmName("DMMOpenAPIErrorKt")

package com.galratix.android.lib.auth.api.json

import com.galratix.android.lib.auth.model.ApiError

/**
 * Copies the serialized error field by field into the ApiError model type, so callers never handle
 * the JSON classes.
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
