/*
 * Turns an HTTP response into either a typed success model or an error callback. onResponse first
 * rejects non-success statuses and a missing body. It then reads only the "header" object to get
 * resultCode. When that is 0, it decodes the whole body as T, using the class taken from the
 * vararg's component type. Otherwise it decodes DMMOpenAPIError, filling a blank reason from
 * DMMOpenAPIErrorMessage. Any throwable inside the try goes to onError, including ones thrown by
 * onSuccess or onFailure.
 */
package com.galratix.android.lib.auth.api.openapi

import com.galratix.android.lib.auth.api.HttpCallback
import com.galratix.android.lib.auth.api.HttpResponse
import com.galratix.android.lib.auth.api.json.DMMOpenAPIError
import com.galratix.android.lib.auth.api.json.DMMOpenAPIResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

/**
 * The vararg array is created with the call site's element type even when no values are passed,
 * which is what makes the component type usable.
 */
abstract class DMMOpenAPICallback<T : DMMOpenAPIResponse>(
  vararg type: T
) : HttpCallback {

  // The vararg array's component type carries the runtime class of T
  @Suppress("UNCHECKED_CAST")
  private val responseType = type.javaClass.componentType as Class<T>

  abstract fun onSuccess(model: T)

  abstract fun onFailure(error: DMMOpenAPIError)

  override fun onResponse(response: HttpResponse) {
    try {
      if (!response.isSuccess) {
        throw IllegalStateException("API Error: Status Code -> ${response.responseCode}")
      }
      val responseBody = response.body ?: throw IllegalStateException("Can not found Response")
      // If "header" is absent, the lookup yields null, toString gives "null", and decoding fails,
      // so the error reaches onError.
      val resultCode = Json.parseToJsonElement(responseBody).jsonObject["header"].toString()
        .let { Json.decodeFromString<DMMOpenAPIResponse.Header>(it).resultCode }
      if (resultCode == RESULT_CODE_SUCCESS) {
        @Suppress("UNCHECKED_CAST")
        val responseModel = Json.decodeFromString(Json.serializersModule.serializer(responseType), responseBody) as T
        onSuccess(responseModel)
      } else {
        val error = Json.decodeFromString<DMMOpenAPIError>(responseBody)
        // A reason sent by the server is kept as is; only a blank reason triggers the code lookup.
        if (error.body.reason.isNotBlank()) {
          onFailure(error)
        } else {
          val errorMessage = DMMOpenAPIErrorMessage.getErrorMessage(error.body.code)
          if (errorMessage != null) {
            // Only reason is replaced; code and the rest of the error stay as received.
            onFailure(error.copy(body = error.body.copy(reason = errorMessage.reason)))
          } else {
            // An unknown code still reaches onFailure, with its reason left blank.
            onFailure(error)
          }
        }
      }
    } catch (t : Throwable) {
      onError(t)
    }
  }

  companion object {
    private const val RESULT_CODE_SUCCESS = 0
  }
}
