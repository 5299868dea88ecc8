/*
 * Keeps a session as a secure ID and unique ID pair in SessionIdPreferences and issues new pairs
 * through IssueSessionAPIClient. getSessionID builds a SessionID only when both stored values
 * exist. issueSessionID passes an anonymous callback to the client that maps each outcome to a
 * listener call. On success it saves both IDs before notifying, so getSessionID already returns
 * the new pair inside onCompleteSession. The listener may be null, in which case outcomes are only
 * logged, and on success still saved.
 */
package com.galratix.android.lib.auth.service

import com.galratix.android.lib.auth.api.HttpRequest
import com.galratix.android.lib.auth.api.json.DMMOpenAPIError
import com.galratix.android.lib.auth.api.json.SessionIDResponse
import com.galratix.android.lib.auth.api.json.convertToApiError
import com.galratix.android.lib.auth.api.openapi.DMMOpenAPICallback
import com.galratix.android.lib.auth.api.openapi.IssueSessionAPIClient
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.SessionEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID
import com.galratix.android.lib.auth.pref.SessionIdPreferences

/**
 * セッション発行・管理
 *
 * @param preferences セッションデータ操作
 * @param issueSessionIdApi セッション発行クライアント
 */
class SessionServiceImpl(
    private val preferences: SessionIdPreferences,
    private val issueSessionIdApi: IssueSessionAPIClient
) : SessionService {
    companion object {
        private val logTag: String = SessionServiceImpl::class.java.simpleName
    }

    // region SessionService
    /**
     * セッションの取得
     */
    override fun getSessionID(): SessionID? {
        val secureId = preferences.getSecureId()
        // The unique ID is read only when a secure ID is present.
        val uniqueId = if (secureId != null) preferences.getUniqueId() else null
        // A half-stored pair counts as no session.
        return if (secureId != null && uniqueId != null) {
            SessionID(secureId, uniqueId)
        } else {
            null
        }
    }

    /**
     * セッションの発行
     * @param userId ユーザーID
     * @param accessToken アクセストークン
     * @param listener イベントリスナー
     */
    override fun issueSessionID(userId: String, accessToken: String, listener: SessionEventListener?) {
        issueSessionIdApi.issueSessionId(
            userId, accessToken,
            object : DMMOpenAPICallback<SessionIDResponse>() {
                // Every cancellation reaches the listener as NETWORK_INTERRUPT, whatever its
                // cause.
                override fun onCancel() {
                    logTag.dmmLogE {
                        SessionEventCancelReason.NETWORK_INTERRUPT::class.simpleName
                    }
                    listener?.onCancelSessions(SessionEventCancelReason.NETWORK_INTERRUPT)
                }

                override fun onStart(request: HttpRequest) {
                    logTag.dmmLogI { "betweenIssueSession" }
                    // The listener learns only that the request started; it receives no request
                    // details.
                    listener?.onStartSession()
                }

                override fun onSuccess(model: SessionIDResponse) {
                    logTag.dmmLogI { "afterIssueSession" }
                    // Saving comes before notifying so that the stored pair and the listener's
                    // SessionID agree.
                    saveSessionId(model)
                    listener?.onCompleteSession(
                        SessionID(
                            model.body.secureId,
                            model.body.uniqueId
                        )
                    )
                }

                override fun onFailure(error: DMMOpenAPIError) {
                    // An error returned by the API is converted and wrapped as ServerError, which
                    // keeps it apart from the thrown exceptions that onError wraps.
                    val e = HttpError.ServerError(error.convertToApiError())
                    logTag.dmmLogE { e.logMessage }
                    listener?.onFailedSession(
                        e
                    )
                }

                override fun onError(e: Throwable) {
                    // Thrown exceptions become InternalError; both failure kinds reach the
                    // listener through the same onFailedSession.
                    val error = HttpError.InternalError(e)
                    logTag.dmmLogE { error.logMessage }
                    listener?.onFailedSession(error)
                }
            }
        )
    }

    // endregion SessionService

    private fun saveSessionId(sessionIdResponse: SessionIDResponse) {
        // Writes the secure ID first, then the unique ID; getSessionID reports a session only once
        // both are stored.
        preferences.putSecureId(sessionIdResponse.body.secureId)
        preferences.putUniqueId(sessionIdResponse.body.uniqueId)
    }
}
