package com.galratix.android.lib.auth.listener

import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID

/**
 * セッション処理イベントのListener
 */
interface SessionEventListener {

    /**
     * セッション処理の開始
     */
    fun onStartSession()

    /**
     * セッション処理の成功
     *
     * @param result セッションID処理結果
     */
    fun onCompleteSession(result: SessionID)

    /**
     * セッション処理の失敗
     *
     * @param error エラー理由
     */
    fun onFailedSession(error: HttpError)

    /**
     * セッション処理のキャンセル
     *
     * @param reason キャンセルされた理由
     */
    fun onCancelSessions(reason: SessionEventCancelReason)
}
