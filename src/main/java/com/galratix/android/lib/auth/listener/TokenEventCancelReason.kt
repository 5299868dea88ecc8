package com.galratix.android.lib.auth.listener

/**
 * トークン発行処理をキャンセルする際の理由
 */
enum class TokenEventCancelReason {
    /**
     * ネットワークエラーによる中断
     */
    NETWORK_INTERRUPT,

    /**
     * アクセストークンが取得できずに中断
     */
    NO_ACCESS_TOKEN,

    /**
     * リフレッシュトークンが取得できずに中断
     */
    NO_REFRESH_TOKEN,

    /**
     * 使用者のログインキャンセル
     */
    USER_OPERATION,

    /**
     * リダイレクトURIが取得できずに中断
     */
    NO_REDIRECT_URI,

    /**
     * パスが取得できずに中断
     */
    NO_REDIRECT_PATH,

    /**
     * 認証コードが取得できないことによる中断
     */
    NO_AUTH_CODE,

    /**
     * 認証パラメータのnull
     */
    REQUEST_IS_NULL,

    /**
     * 接続できない場合
     */
    UNKNOWN_HOST,

    /**
     * Preference読み込み失敗
     */
    FAIL_LOAD_PREFERENCE,

    /**
     * トークンの有効期限内の場合
     */
    TOKEN_IS_IN_PERIOD

}
