/*
 * Token request bodies as a sealed hierarchy. The serializer picks the subclass by its SerialName
 * and writes that name as the grant type, next to the subclass's own fields.
 */
package com.galratix.android.lib.auth.api.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the token API; the subtype is written as "grant_type" (TokenAPIClient sets the
 * discriminator), so each grant is one subclass.
 */
@Serializable
sealed class TokenRequest {

    @Serializable
    @SerialName("authorization_code")
    data class AuthorizationCode(
        @SerialName("code")
        val code: String,
        @SerialName("redirect_uri")
        val redirectUri: String,
    ) : TokenRequest()

    /**
     * scope may be null; whether a null is then written or left out depends on the Json settings
     * used to encode it.
     */
    @Serializable
    @SerialName("refresh_token")
    data class RefreshToken(
        @SerialName("refresh_token")
        val refreshToken: String,
        @SerialName("scope")
        val scope: String?,
    ) : TokenRequest()

    @Serializable
    @SerialName("exchange_token")
    data class ExchangeToken(
        @SerialName("access_token")
        val accessToken: String,
    ) : TokenRequest()
}
