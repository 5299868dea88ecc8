/*
 * Performs one blocking HTTP exchange with HttpURLConnection and turns the failure at each stage
 * into its own NetworkException. connect opens the URL, wraps it for Firebase Performance
 * Monitoring, applies settings from the shared Config, sends the body, and reads the status,
 * headers and body into an HttpResponse. It always disconnects at the end. The order matters
 * because request properties can be set only before connecting, and the response is read only
 * after the body has been written.
 */
package com.galratix.android.lib.auth.api

import android.os.Build
import com.galratix.android.lib.auth.Config
import com.galratix.android.lib.auth.api.constant.HttpHeader
import com.galratix.android.lib.auth.api.constant.HttpStatus
import com.galratix.android.lib.auth.service.ConfigService
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * @suppress
 */
internal object HttpConnection {

    private const val TLS_PROTOCOL = "TLS"

    private const val CONNECTION_CLOSE = "close"

    /**
     * Fetched once, when this object is first used, and then shared by every request for its
     * timeouts.
     */
    private val config: Config = ConfigService.getConfig()

    /**
     * IgnoreSSL用のHost名Verifier
     */
    private object AcceptAllHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, sslSession: SSLSession?): Boolean {
            return true
        }
    }

    /**
     * API接続を行う
     *
     * @param conn 接続
     * @param request リクエスト情報
     * @return レスポンス情報
     */
    @Throws(
        NetworkException.NotFoundResponse::class,
        NetworkException.ReadTimeoutException::class,
    )
    private fun readResponse(conn: HttpURLConnection, request: HttpRequest): HttpResponse {
        // Reading responseCode waits for the server's status line, so a slow server raises its
        // timeout here. SocketTimeoutException is an IOException, so it is caught first to become
        // ReadTimeoutException; every other IOException, from status through body, becomes
        // NotFoundResponse.
        try {
            // レスポンスコードを取得
            val responseCode = conn.responseCode

            // レスポンスデータを取得
            var resultBytes: ByteArray? = null
            // When the method's doInput is false, the response body is null whatever the server
            // sent.
            if (request.method.doInput) {
                var input: InputStream?

                when {
                    HttpStatus.isSuccess(responseCode) -> {
                        input = try {
                            conn.inputStream
                        } catch (e: FileNotFoundException) {
                            // If inputStream throws FileNotFoundException, errorStream is used
                            // instead; it may be null, which leaves the body null.
                            conn.errorStream
                        }
                    }
                    HttpStatus.isServerError(responseCode) || HttpStatus.isClientError(responseCode) -> {
                        input = conn.errorStream
                    }
                    else -> {
                        input = null
                    }
                }

                if (input != null) {
                    var buf: ByteArrayOutputStream? = null
                    try {
                        // use closes the stream even when a read fails.
                        input.use { stream ->
                            val contentLength = conn.contentLength
                            // contentLength is -1 when the server sends no length, and the buffer
                            // then starts at 1024 bytes; with Content-Length 5000 it starts at
                            // 5000. Either way it grows as needed while chunks of up to 256 bytes
                            // are copied until read returns -1.
                            buf = ByteArrayOutputStream(if (contentLength != -1) contentLength else 1024)
                            val tmp = ByteArray(256)
                            var readBytes = stream.read(tmp)
                            while (readBytes != -1) {
                                buf?.write(tmp, 0, readBytes)
                                readBytes = stream.read(tmp)
                            }
                        }
                    } finally {
                        // An empty body stays null rather than becoming an empty string; a
                        // non-empty body is always decoded as UTF-8.
                        if ((buf?.size() ?: 0) > 0) {
                            resultBytes = buf?.toByteArray()
                        }
                    }
                }
            }

            // レスポンスを作成して返す
            return HttpResponse(
                request,
                responseCode,
                conn.responseMessage,
                conn.headerFields,
                if (resultBytes == null) null else String(resultBytes, Charsets.UTF_8)
            )
        } catch (e: SocketTimeoutException) {
            // タイムアウトエラー
            throw NetworkException.ReadTimeoutException(e)
        } catch (e: IOException) {
            // IOエラー
            throw NetworkException.NotFoundResponse(e)
        }

    }

    /**
     * APIにリクエストを送る.
     *
     * @param conn        接続
     * @param request     リクエスト
     * @throws NetworkException コネクションエラー
     */
    @Throws(
        NetworkException.ConnectionTimeoutException::class,
        NetworkException.FailedConnectException::class,
        NetworkException.FailedSendException::class,
    )
    /**
     * Opens the socket even when there is nothing to send. A body is written only when the method
     * allows output and its UTF-8 bytes are non-empty, so an empty string sends no body.
     */
    private fun writeBody(conn: HttpURLConnection, request: HttpRequest) {
        // 接続
        try {
            // As in readResponse, the timeout subclass is caught before IOException so that it
            // maps to ConnectionTimeoutException.
            conn.connect()
        } catch (e: SocketTimeoutException) {
            // タイムアウトエラー
            throw NetworkException.ConnectionTimeoutException(e)
        } catch (e: IOException) {
            // Socketエラー
            throw NetworkException.FailedConnectException(e)
        }

        // ボディのデータ
        val bytes = request.body.toByteArray(Charsets.UTF_8)

        // ボディを送信
        if (request.method.doOutput && bytes.isNotEmpty()) {
            try {
                // use closes the output stream even when the write fails.
                conn.outputStream.use {
                    it.write(bytes)
                    it.flush()
                }
            } catch (e: IOException) {
                // リクエスト送信エラー
                throw NetworkException.FailedSendException(e)
            }
        }
    }

    /**
     * コネクション設定を行う.
     *
     * @param conn        コネクション
     * @param request     リクエスト
     */
    @Throws(NetworkException.IllegalParameterException::class)
    private fun configureConnection(conn: HttpURLConnection, request: HttpRequest) {
        // リクエストメソッドを設定
        try {
            // The enum constant's name, uppercased, becomes the method string; HttpURLConnection
            // rejects an unknown name with ProtocolException, which is reported as an
            // IllegalParameterException naming the method.
            conn.requestMethod = request.method.name.uppercase(Locale.getDefault())
        } catch (e: ProtocolException) {
            // 不正なメソッド
            throw NetworkException.IllegalParameterException("method", request.method.name, e)
        }

        // タイムアウト設定
        conn.connectTimeout = config.connectionTimeoutMills
        // Both timeouts are in milliseconds; a value of zero makes HttpURLConnection wait without
        // limit.
        conn.readTimeout = config.readTimeoutMills

        // キャッシュ設定は無効化.
        conn.useCaches = false

        // ヘッダーを設定
        for (entry in request.header.entries) {
            // setRequestProperty replaces any earlier value for the same key, including a default.
            conn.setRequestProperty(entry.key, entry.value)
        }

        // キープアライブの無効化
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.ICE_CREAM_SANDWICH..Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // On API levels 14 through 18 every request asks the server to close the connection,
            // so no socket is reused between requests.
            conn.setRequestProperty(HttpHeader.Connection.code, CONNECTION_CLOSE)
        }

        // 入出力の有無を設定
        conn.doOutput = request.method.doOutput
        // doOutput must be true for writeBody to get an output stream, and doInput true for
        // readResponse to read the body.
        conn.doInput = request.method.doInput
    }

    @Throws(NetworkException.UnknownException::class)
    private fun ignoreSsl(conn: HttpsURLConnection) {
        try {
            // すべてのホストのSSL認証を無条件で許可するホスト名確認機能を持つ、HostnameVerifierを設定
            conn.hostnameVerifier = AcceptAllHostnameVerifier

            // すべてのホストのSSL認証を無条件で許可するトラスト・マネージャの作成
            val trustManager = object : X509TrustManager {
                override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {

                }

                override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {

                }

                override fun getAcceptedIssuers(): Array<X509Certificate>? {
                    return null
                }
            }

            // SSLコンテキストの取得
            val sc = SSLContext.getInstance(TLS_PROTOCOL)

            // SSLコンテキストの初期化
            sc.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

            // すべてのホストのSSL認証を無条件で許可するコネクションファクトリを作成し、
            // HttpsURLConnectionの所定のフィールドに代入する。
            conn.sslSocketFactory = sc.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            throw NetworkException.UnknownException(e)
        } catch (e: KeyManagementException) {
            throw NetworkException.UnknownException(e)
        }

    }

    /**
     * API接続を行う
     *
     * @param request リクエスト情報
     * @return レスポンス情報
     */
    @Throws(
        NetworkException.ConnectionTimeoutException::class,
        NetworkException.FailedConnectException::class,
        NetworkException.FailedSendException::class,
        NetworkException.IllegalParameterException::class,
        NetworkException.NotFoundResponse::class,
        NetworkException.ReadTimeoutException::class,
        NetworkException.UnknownException::class,
    )
    /**
     * Each NetworkException subtype comes from one step, so a caller can tell whether the URL, the
     * connect, the send or the read failed.
     */
    fun connect(request: HttpRequest): HttpResponse {
        // コネクション取得
        val conn: HttpURLConnection
        try {
            // instrument wraps the connection so that Firebase Performance Monitoring records the
            // request. An IOException while opening is reported as an IllegalParameterException
            // naming the URL.
            conn = FirebasePerfUrlConnection.instrument(request.url.openConnection()) as HttpURLConnection
        } catch (e: IOException) {
            // 不正なUrl
            throw NetworkException.IllegalParameterException("url", request.url, e)
        }

        try {
            // SSL検証設定
            if (config.isIgnoreSSL && conn is HttpsURLConnection) {
                ignoreSsl(conn)
            }

            // コネクション設定を行う
            configureConnection(conn, request)

            //リクエスト送信
            writeBody(conn, request)

            // レスポンス取得
            return readResponse(conn, request)
        } finally {
            // Runs on success and on every failure. By then readResponse has copied the whole body
            // into a String, so releasing the connection loses nothing.
            conn.disconnect()
        }
    }
}
