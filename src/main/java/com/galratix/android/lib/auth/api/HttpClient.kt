/*
 * Runs each HttpRequest through HttpConnection on an executor and reports the outcome to an
 * optional HttpCallback. connect always calls onStart on the calling thread. It then either
 * submits a callable whose result is posted to the main looper, or, when isSync is set, submits a
 * plain callable and blocks the caller until it ends before calling back on that same thread. The
 * returned Future is what APIClient keeps in order to cancel or wait on the work.
 */
package com.galratix.android.lib.auth.api

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * APIクライアント実装
 */
class HttpClient {

    private val executorService: ExecutorService

    /**
     * コネクションを同期で行うかどうか
     */
    var isSync: Boolean = false

    /**
     * コンストラクタ
     *
     * @param connectCount 同時接続数（0以下の場合は上限なし）
     */
    constructor(connectCount: Int = 0) {
        // Example: 4 runs at most four requests at once and queues the rest; 1 runs them one at a
        // time; 0 or a negative count creates threads as needed.
        executorService = when {
            connectCount > 1 -> Executors.newFixedThreadPool(connectCount)
            connectCount == 1 -> Executors.newSingleThreadExecutor()
            else -> Executors.newCachedThreadPool()
        }
    }

    /**
     * コンストラクタ
     *
     * @param executorService コネクション実行スレッド
     */
    constructor(executorService: ExecutorService) {
        // The executor is used as given, so its sizing and its shutdown stay with the caller; this
        // class never shuts it down.
        this.executorService = executorService
    }

    private fun connectAsync(request: HttpRequest, callback: HttpCallback?): Future<HttpResponse> {
        return executorService.submit(
            ConnectWithCallbackCallable(request, callback)
        )
    }

    private fun connectSync(request: HttpRequest, callback: HttpCallback?): Future<HttpResponse> {
        val future = executorService.submit(ConnectCallable(request))
        // 同期モードでは結果を待ってからコールバックする
        callback ?: return future
        try {
            // This blocks. A failure thrown by HttpConnection arrives wrapped in an
            // ExecutionException, and that wrapper is what onError receives; onCancel is never
            // called in this mode.
            val response = future.get()
            callback.onResponse(response)
        } catch (e: Exception) {
            callback.onError(e)
        }
        return future
    }

    /**
     * Api接続を行う
     *
     * @param request リクエスト情報
     * @param callback 完了時に実行するcallback
     * @return レスポンス情報
     */
    fun connect(request: HttpRequest, callback: HttpCallback? = null): Future<HttpResponse> {
        callback?.onStart(request)
        return if (isSync) connectSync(request, callback) else connectAsync(request, callback)
    }

    /**
     * httpクライアント用 Threadクラス
     */
    private class ConnectCallable(private val request: HttpRequest) : Callable<HttpResponse> {
        @Throws(
            NetworkException.ConnectionTimeoutException::class,
            NetworkException.FailedConnectException::class,
            NetworkException.FailedSendException::class,
            NetworkException.IllegalParameterException::class,
            NetworkException.NotFoundResponse::class,
            NetworkException.ReadTimeoutException::class,
            NetworkException.UnknownException::class,
        )
        override fun call() = HttpConnection.connect(request)
    }

    /**
     * httpクライアント用 Threadクラス
     */
    private class ConnectWithCallbackCallable(private val request: HttpRequest, private val callback: HttpCallback?) :
        Callable<HttpResponse> {
        /**
         * Catches every failure, so this Future always completes normally, holding null when the
         * request failed.
         */
        override fun call(): HttpResponse? {
            var response: HttpResponse? = null
            var error: Exception? = null
            try {
                response = HttpConnection.connect(request)
            } catch (e: Exception) {
                error = e
            }

            // 結果をメインスレッドでコールバックに通知する
            val isInterrupted = Thread.currentThread().isInterrupted
            // Copied into vals so that the posted lambda captures fixed values the when can
            // smart-cast.
            val tempError = error
            val tempResponse = response
            Handler(Looper.getMainLooper()).post {
                when {
                    // Interruption takes priority over error and response: after cancel(true) the
                    // callback gets onCancel even if a response already arrived.
                    isInterrupted -> callback?.onCancel()
                    tempError != null -> callback?.onError(tempError)
                    tempResponse != null -> callback?.onResponse(tempResponse)
                }
            }
            return response
        }
    }
}
