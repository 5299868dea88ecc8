/*
 * Request body carrying a single user id, serialized under the JSON key user_id.
 */
package com.galratix.android.lib.auth.api.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IssueSessionIdRequest(
    @SerialName("user_id")
    val userId: String,
) {
    companion object
}
