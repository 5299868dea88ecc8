package com.galratix.android.lib.auth.listener

import com.galratix.android.lib.auth.model.HttpError

/**
 * トークン発行処理イベントのListener
 */
interface TokenEventListener {

    /**
     * トークン発行処理の開始
     */
    fun onStartPublishToken()

    /**
     * トークン発行処理の成功
     *
     * @param accessToken アクセストークン
     */
    fun onCompleteLogin(accessToken: String)

    /**
     * トークン発行処理の失敗
     *
     * @param error エラー理由
     */
    fun onFailedLogin(error: HttpError)

    /**
     * トークン発行処理のキャンセル
     *
     * @param reason キャンセルされた理由
     */
    fun onCancelLogin(reason: TokenEventCancelReason)
}
