/*
 * Base for API clients: a subclass builds the request, and connect hands it to the HttpClient and
 * keeps the returned Future so cancel and waiting can act on it. Each connect replaces the stored
 * Future, so only the latest request is tracked.
 */
package com.galratix.android.lib.auth.api

import java.util.concurrent.Future

/**
 * API接続管理クラスの抽象親クラス
 */
abstract class APIClient<T : HttpCallback>(client: HttpClient) {

    /**
     * HTTPクライアント
     */
    private val httpClient: HttpClient = client

    /**
     * API接続返却値
     */
    private var pendingFuture: Future<HttpResponse>? = null

    /**
     * APIの接続をリクエストする.
     *
     * @param callback コール後の処理内容
     */
    fun connect(callback: T? = null) {
        pendingFuture = httpClient.connect(createRequest(), callback)
    }

    /**
     * 処理中のAPI接続をキャンセルする.
     */
    fun cancel() {
        // Interrupts the running worker; a request that has already finished is left as it is.
        pendingFuture?.takeIf { !it.isDone }?.cancel(true)
    }

    /**
     * API接続返却値を取得する.
     *
     * @return API接続返却値
     */
    fun waiting(): HttpResponse? {
        // Blocks until the request ends; any failure, including cancellation or interruption,
        // yields null.
        return try {
            pendingFuture?.get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * リクエストパラメータを作成する.
     *
     * @return リクエストパラメータ
     */
    protected abstract fun createRequest(): HttpRequest
}
