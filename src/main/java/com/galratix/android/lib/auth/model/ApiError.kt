/*
 * Holds a web API error response as a header with a result code and a JSON body.
 */
package com.galratix.android.lib.auth.model

/**
 * エラーレスポンス
 *
 * @param header レスポンスのヘッダ部
 * @param body Json構造のボディ部
 */
data class ApiError(
    val header: Header,
    val body: Body,
) {
    data class Header(
        val resultCode: Int,
        val responseId: String,
    )

    /**
     * validationErrors is nullable, so callers must handle its absence.
     */
    data class Body(
        val code: String,
        val reason: String,
        val validationErrors: Map<String, String>?,
    )
}
