package com.galratix.android.lib.auth.model

/**
 * トークン取得APIのレスポンス
 *
 * @param token アクセストークン
 * @param type トークンタイプ
 * @param expire リフレッシュ期限
 * @param scope リソースをの範囲の指定
 * @param idToken idトークン
 * @param refreshToken リフレッシュトークン
 */
data class AccessToken(
    val token: String,
    val type: String,
    val expire: Int,
    val scope: String,
    val idToken: IDToken,
    val refreshToken: String,
)
