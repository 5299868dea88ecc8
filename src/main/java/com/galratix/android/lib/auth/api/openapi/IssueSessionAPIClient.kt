/*
 * Issues a session ID for a user. issueSessionId stores the request body and the bearer token in
 * instance fields, then calls connect. createRequest reads those fields back to build a JSON POST
 * authorized with the token. The fields therefore act as shared state between the two methods and
 * must be set before the request is built. A later call on the same instance overwrites the
 * earlier values.
 */
package com.galratix.android.lib.auth.api.openapi

import com.galratix.android.lib.auth.api.HttpClient
import com.galratix.android.lib.auth.api.HttpRequest
import com.galratix.android.lib.auth.api.HttpRequestBuilder
import com.galratix.android.lib.auth.api.constant.HttpMediaType
import com.galratix.android.lib.auth.api.constant.HttpMethod
import com.galratix.android.lib.auth.api.json.IssueSessionIdRequest
import com.galratix.android.lib.auth.api.json.SessionIDResponse
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.net.URL

class IssueSessionAPIClient(client: HttpClient) :
  DMMOpenAPIClient<SessionIDResponse>(client) {

  override fun createRequest(): HttpRequest {
    // Throws if the request is built before issueSessionId has stored the fields.
    val request = request ?: throw IllegalStateException("must set userId")
    val accessToken = accessToken ?: throw IllegalStateException("must set access_token")
    return HttpRequestBuilder(URL(getBaseUrl() + ISSUE_SESSION_PATH))
      .method(HttpMethod.POST)
      .authorizationBearer(accessToken)
      .accept(HttpMediaType.JSON)
      .contentType(HttpMediaType.JSON)
      .body(Json.encodeToString(request))
      .build()
  }

  /**
   * The callback defaults to null and is handed straight to connect.
   */
  fun issueSessionId(
    userId: String,
    accessToken: String,
    callback: DMMOpenAPICallback<SessionIDResponse>? = null
  ) {
    // Both fields are assigned before connect so that createRequest sees this call's values.
    this.request = IssueSessionIdRequest(userId)
    this.accessToken = accessToken
    connect(callback)
  }

  companion object {
    private const val ISSUE_SESSION_PATH = "/connect/v1/issueSessionId"
  }

  /**
   * Keeps the last values set by issueSessionId; nothing resets them after a request.
   */
  private var request: IssueSessionIdRequest? = null
  private var accessToken: String? = null
}
