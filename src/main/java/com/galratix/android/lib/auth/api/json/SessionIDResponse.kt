/*
 * Serializable response that overrides the DMMOpenAPIResponse header and adds a body holding two
 * string identifiers.
 */
package com.galratix.android.lib.auth.api.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionIDResponse(
    override val header: DMMOpenAPIResponse.Header,
    val body: Body
) : DMMOpenAPIResponse() {
    /**
     * The snake_case JSON keys unique_id and secure_id map to the camelCase properties below.
     */
    @Serializable
    data class Body(
        @SerialName("unique_id") val uniqueId: String,
        @SerialName("secure_id") val secureId: String
    )
}
