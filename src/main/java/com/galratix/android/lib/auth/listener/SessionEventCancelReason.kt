package com.galratix.android.lib.auth.listener

/**
 * Session処理をキャンセルする際の理由
 */
enum class SessionEventCancelReason {
    /** ネットワークエラーによる中断 */
    NETWORK_INTERRUPT,

    /** アクセストークンが取得できずに中断 */
    NO_ACCESS_TOKEN,

    /** ユーザーIDが取得できずに中断 */
    NO_USER_ID,
}
