package com.galratix.android.lib.auth.api.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error variant of DMMOpenAPIResponse, decoded with kotlinx.serialization; the header comes from
 * the shared response type.
 */
@Serializable
data class DMMOpenAPIError(
    override val header: DMMOpenAPIResponse.Header,
    val body: Body
) : DMMOpenAPIResponse() {
    /**
     * validationErrors defaults to null, so a body without "validation_errors" still decodes.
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
