/*
 * Callback contract that HttpClient drives: onStart first, then at most one of the other three.
 */
package com.galratix.android.lib.auth.api

/**
 * API接続のcallbackクラス
 */
interface HttpCallback {

    fun onStart(request: HttpRequest)

    fun onResponse(response: HttpResponse)

    fun onError(e: Throwable)

    fun onCancel()
}
