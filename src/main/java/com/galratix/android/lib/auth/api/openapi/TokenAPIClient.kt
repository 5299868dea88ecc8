/*
 * Calls the token endpoint for three grant types. exchangeToken, issueAccessToken and refreshToken
 * each store a TokenRequest subtype in the request field and then call connect. createRequest
 * serializes whichever request was stored last into a JSON POST. It authenticates with the
 * client's Basic auth key rather than a bearer token.
 */
package com.galratix.android.lib.auth.api.openapi

import com.galratix.android.lib.auth.api.HttpClient
import com.galratix.android.lib.auth.api.HttpRequest
import com.galratix.android.lib.auth.api.HttpRequestBuilder
import com.galratix.android.lib.auth.api.constant.HttpMediaType
import com.galratix.android.lib.auth.api.constant.HttpMethod
import com.galratix.android.lib.auth.api.json.TokenRequest
import com.galratix.android.lib.auth.api.json.TokenResponse
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.net.URL

class TokenAPIClient(client: HttpClient) :
  DMMOpenAPIClient<TokenResponse>(client) {

  override fun createRequest(): HttpRequest {
    // Throws if none of the three entry points has stored a request yet.
    val request = request ?: throw IllegalStateException("must select GrantType")
    // When the request is encoded polymorphically, its subtype name is written under "grant_type"
    // instead of the library's default key.
    val json = Json {
      this.classDiscriminator = "grant_type"
    }
    return HttpRequestBuilder(URL(getBaseUrl() + TOKEN_PATH))
      .method(HttpMethod.POST)
      .authorizationBasic(authKey)
      .accept(HttpMediaType.JSON)
      .contentType(HttpMediaType.JSON)
      .body(json.encodeToString(request))
      .build()
  }

  fun exchangeToken(accessToken: String, callback: DMMOpenAPICallback<TokenResponse>? = null) {
    request = TokenRequest.ExchangeToken(accessToken)
    connect(callback)
  }

  fun issueAccessToken(authCode: String, callback: DMMOpenAPICallback<TokenResponse>? = null) {
    // The redirect URI from the config is sent with the authorization code.
    request = TokenRequest.AuthorizationCode(authCode, redirectUri)
    connect(callback)
  }

  fun refreshToken(refreshToken: String, callback: DMMOpenAPICallback<TokenResponse>? = null) {
    request = TokenRequest.RefreshToken(refreshToken, null)
    connect(callback)
  }

  companion object {
    private const val TOKEN_PATH = "/connect/v1/token"
  }

  /**
   * Shared between the entry points and createRequest; each call replaces the previous grant.
   */
  private var request: TokenRequest? = null
}
