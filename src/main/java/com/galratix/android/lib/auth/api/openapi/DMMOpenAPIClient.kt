/*
 * Shared base for the gateway clients: it reads the config once at construction and exposes the
 * base URL, the redirect URI and a Basic auth key to subclasses.
 */
package com.galratix.android.lib.auth.api.openapi

import android.util.Base64
import com.galratix.android.lib.auth.api.APIClient
import com.galratix.android.lib.auth.api.HttpClient
import com.galratix.android.lib.auth.api.json.DMMOpenAPIResponse
import com.galratix.android.lib.auth.service.ConfigService

abstract class DMMOpenAPIClient<T : DMMOpenAPIResponse>(
  client: HttpClient
) : APIClient<DMMOpenAPICallback<T>>(client) {

  private val config = ConfigService.getConfig()
  private val clientId = config.clientID
  private val clientSecret = config.clientSecret

  protected val redirectUri = config.redirectUri

  protected fun getBaseUrl(): String {
    return "https://gateway.example"
  }

  /**
   * Recomputed on each read from "clientId:clientSecret" as UTF-8; NO_WRAP keeps line breaks out
   * of the header value.
   */
  protected val authKey: String
    get() = Base64.encodeToString("$clientId:$clientSecret".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

}
