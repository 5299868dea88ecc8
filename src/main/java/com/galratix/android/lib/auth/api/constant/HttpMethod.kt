/*
 * Lists the HTTP methods, each with two boolean flags, doOutput and doInput, fixed per method.
 */
package com.galratix.android.lib.auth.api.constant

/**
 * DELETE is the only method with doOutput true and doInput false, while OPTIONS and HEAD have both
 * flags false.
 */
enum class HttpMethod(val doOutput: Boolean, val doInput: Boolean) {
    /**
     * データを取得します
     */
    GET(doOutput = false, doInput = true),

    /**
     * データを送信します
     */
    POST(doOutput = true, doInput = true),

    /**
     * データを送信します
     */
    PUT(doOutput = true, doInput = true),

    /**
     * データを削除します
     */
    DELETE(doOutput = true, doInput = false),

    /**
     * データを送信します
     */
    PATCH(doOutput = true, doInput = true),

    /**
     * サーバーの操作を取得します
     */
    OPTIONS(doOutput = false, doInput = false),

    /**
     * サーバーにそのリソースがあるかチェックします
     */
    HEAD(doOutput = false, doInput = false),

    /**
     * リクエストがサーバーにどのように処理されるかを取得します
     */
    TRACE(doOutput = false, doInput = true)
}
