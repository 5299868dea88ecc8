/*
 * Maps an ID token's short JSON claim keys onto named properties for kotlinx.serialization.
 */
package com.galratix.android.lib.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any claim but nonce is absent; a missing nonce becomes null.
 */
@Serializable
data class IDToken(
    @SerialName("iss")
    val issuer: String,
    @SerialName("user_id")
    val userId: String,
    @SerialName("aud")
    val audience: String,
    @SerialName("exp")
    val expirationTime: Long,
    @SerialName("iat")
    val issuedAt: Long,
    @SerialName("nonce")
    val nonce: String? = null,
) {
}
