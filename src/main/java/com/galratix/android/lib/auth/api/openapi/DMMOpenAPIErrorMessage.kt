/*
 * Maps the gateway's error code strings to a fallback reason text.
 */
package com.galratix.android.lib.auth.api.openapi

/**
 * Error codes the gateway answers with, each with the message shown when the response gives no
 * reason.
 */
enum class DMMOpenAPIErrorMessage(val code: String, val reason: String) {
    INVALID_REQUEST("invalid_request", "リクエストが不正です"),
    INVALID_CLIENT("invalid_client", "クライアント認証に失敗しました"),
    INVALID_GRANT("invalid_grant", "認可コードまたはトークンが無効です"),
    UNSUPPORTED_GRANT_TYPE("unsupported_grant_type", "対応していないグラントタイプです"),
    INVALID_TOKEN("invalid_token", "アクセストークンが無効です");

    /**
     * The lookup compares codes exactly, so "Invalid_Grant" gives null, just as an unknown code
     * does.
     */
    companion object {
        /**
         * @return the entry for [code], or null when the code is unknown
         */
        fun getErrorMessage(code: String): DMMOpenAPIErrorMessage? =
            values().firstOrNull { it.code == code }
    }
}
