/*
 * Collects a URL, method, headers and body through chained calls, each returning this same
 * builder, then turns them into an HttpRequest. Every header helper ends in header(String,
 * String), so setting a key again replaces its earlier value. method() must be called before
 * build(), which also adds Content-Length from the body.
 */
package com.galratix.android.lib.auth.api

import com.galratix.android.lib.auth.api.constant.HttpHeader
import com.galratix.android.lib.auth.api.constant.HttpMediaType
import com.galratix.android.lib.auth.api.constant.HttpMethod
import java.net.URL

/**
 * [HttpRequest]を扱うビルダークラス
 */
class HttpRequestBuilder(private val url: URL) {

    companion object {
        /**
         * Placed between the media type code and the charset, giving for example code + ";
         * charset=" + "UTF-8".
         */
        const val CONTENT_TYPE_CHARSET = "; charset="

        const val AUTHORIZATION_BASIC = "Basic "
        const val AUTHORIZATION_BEARER = "Bearer "
    }

    private var method: HttpMethod? = null
    /**
     * Keyed by exact header name; this map itself is handed to HttpRequest at build time.
     */
    private val headers = mutableMapOf<String, String>()
    /**
     * Starts empty, so a request built without body() carries Content-Length 0.
     */
    private var body: String = ""

    fun method(method: HttpMethod) = apply {
        this.method = method
    }

    fun header(key: HttpHeader, value: String) = header(key.code, value)
    fun header(key: String, value: String): HttpRequestBuilder = apply {
        headers[key] = value
    }

    fun host(host: String) = header(HttpHeader.Host, host)

    fun accept(type: HttpMediaType) = accept(type.code)
    fun accept(value: String) = header(HttpHeader.Accept, value)

    fun contentType(type: HttpMediaType, charset: String? = null) = when {
        // With a charset the header becomes code; charset=value, and without one just the bare
        // code.
        charset != null -> contentType(type.code + CONTENT_TYPE_CHARSET + charset)
        else -> contentType(type.code)
    }
    fun contentType(value: String) = header(HttpHeader.ContentType, value)

    /**
     * The token is appended exactly as passed, with no encoding done here.
     */
    fun authorizationBasic(token: String) = authorization(AUTHORIZATION_BASIC + token)
    fun authorizationBearer(token: String) = authorization(AUTHORIZATION_BEARER + token)
    fun authorization(value: String) = header(HttpHeader.Authorization, value)

    fun body(body: String) = apply {
        this.body = body
    }


    fun build(): HttpRequest {
        // Counts UTF-8 bytes, not characters: a body "aé" gives 3, since é takes two bytes.
        val contentLength = body.toByteArray(Charsets.UTF_8).size
        // Written last, so it overrides any Content-Length set earlier through header().
        header(HttpHeader.ContentLength, contentLength.toString())

        // error() throws IllegalStateException when method() was never called.
        return HttpRequest(
            url,
            method ?: error("HttpMethod is undefined. Make sure to call HttpRequestBuilder.method(HttpMethod)."),
            headers,
            body
        )
    }
}
