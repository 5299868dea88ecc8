/*
 * Manages a login session's tokens: it issues them from an authorization code, refreshes them when
 * they are close to expiry, and can exchange the new access token through a further API call. Each
 * network call runs asynchronously and reports through a callback object, which passes the result
 * on to the optional listener. saveTokens writes successful responses to TokenPreferences, and
 * load rebuilds an AccessToken from those same stored values. A refresh therefore depends on an
 * earlier issue having saved a complete set. Failures during issue wipe stored tokens and renew
 * cookies, while failures during refresh or exchange leave stored tokens as they were.
 */
package com.galratix.android.lib.auth.service

import androidx.annotation.VisibleForTesting
import com.galratix.android.lib.auth.api.HttpRequest
import com.galratix.android.lib.auth.api.json.DMMOpenAPIError
import com.galratix.android.lib.auth.api.json.TokenResponse
import com.galratix.android.lib.auth.api.json.convertToApiError
import com.galratix.android.lib.auth.api.openapi.DMMOpenAPICallback
import com.galratix.android.lib.auth.api.openapi.TokenAPIClient
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.AccessToken
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.pref.TokenPreferences
import java.util.Calendar
import java.util.Date
import org.json.JSONException

class TokenServiceImpl(
    private val preferences: TokenPreferences,
    private val jwtService: JWTService,
    private val cookieService: CookieService,
    private val tokenApi: TokenAPIClient
) : TokenService {

    /**
     * Only removes stored tokens; unlike clearSession it does not renew cookies.
     */
    override fun clear() {
        this.preferences.clear()
    }

    /**
     * リフレッシュトークンを利用して期限切れのアクセストークンをリフレッシュする
     *
     * @param listener 公開に利用するデリゲート
     */
    override fun refreshAccessToken(listener: TokenEventListener?) {

        // A null here means some stored value was missing or the stored ID token could not be
        // parsed; see load.
        val token = load()
        if (token == null) {
            listener?.onCancelLogin(TokenEventCancelReason.FAIL_LOAD_PREFERENCE)
            return
        }

        // 期限切れ1時間前かどうか
        val need = this.needRefresh(token.expire, System.currentTimeMillis())
        // Refresh happens only when the stored expiry falls within the next hour. With more than
        // an hour left, the call cancels with TOKEN_IS_IN_PERIOD and makes no network request.
        if (!need) {
            val errMsg = String.format("\u30c8\u30fc\u30af\u30f3\u6709\u52b9\u671f\u9593\u306b\u7336\u4e88\u304c\u3042\u308b\u305f\u3081\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5\u3057\u307e\u305b\u3093\u3067\u3057\u305f\u3002(%s)", token.expire.toString())
            listener?.onCancelLogin(TokenEventCancelReason.TOKEN_IS_IN_PERIOD)
            return
        }

        // リフレッシュトークンがあるか
        val refreshToken = token.refreshToken
        // load only guarantees the refresh token is non-null, so an empty one is rejected here
        // before any request.
        if (refreshToken.isEmpty()) {
            listener?.onCancelLogin(TokenEventCancelReason.NO_REFRESH_TOKEN)
            return
        }

        // 更新
        tokenApi.refreshToken(refreshToken, object : DMMOpenAPICallback<TokenResponse>() {

            // Unlike issueAccessToken, a refresh does not call onStartPublishToken.
            override fun onStart(request: HttpRequest) {
            }

            // Tokens are saved before the optional exchange, so if the exchange then fails, the
            // refreshed tokens stay stored.
            override fun onSuccess(response: TokenResponse) {
                // Aceess token 保存
                saveTokens(response)

                // The config flag is read when the response arrives, not when the request was
                // made.
                val enable = ConfigService.getConfig().extendTokenAutomatically
                if (enable) {
                    // 公開 token 公開する
                    exchangeAccessToken(response.body.accessToken, listener)
                }else {
                    listener?.onCompleteLogin(response.body.accessToken)
                }
            }

            // Refresh failures do not clear stored tokens, so the same refresh token is still
            // there for a later attempt.
            override fun onCancel() {
                listener?.onCancelLogin(TokenEventCancelReason.NETWORK_INTERRUPT)
            }

            override fun onFailure(error: DMMOpenAPIError) {
                val e = HttpError.ServerError(error.convertToApiError())

                listener?.onFailedLogin(e)
            }

            override fun onError(e: Throwable) {
                val error = HttpError.InternalError(e)
                listener?.onFailedLogin(error)
            }
        })
    }

    override fun issueAccessToken(authCode: String, listener: TokenEventListener?) {

        // An empty code cancels with NO_AUTH_CODE before any request is made.
        if (authCode.isEmpty()) {
            listener?.onCancelLogin(TokenEventCancelReason.NO_AUTH_CODE)
            return
        }

        // Access, Refresh token 発行
        tokenApi.issueAccessToken(authCode, object : DMMOpenAPICallback<TokenResponse>() {

            override fun onStart(request: HttpRequest) {
                listener?.onStartPublishToken()
            }

            override fun onSuccess(response: TokenResponse) {
                val jwt = response.body.idToken

                // JWT検証
                val secretKey = ConfigService.getConfig().secretKey
                // The ID token is checked with the configured secret key before anything is saved,
                // so a response that fails this check never reaches preferences.
                val certificateResult = jwtService.certificate(jwt, secretKey)
                if (certificateResult is CertificateResult.Success) {

                    saveTokens(response)

                    val enable = ConfigService.getConfig().extendTokenAutomatically
                    if (enable) { // 期限延長を行う
                        exchangeAccessToken(response.body.accessToken, listener)
                    } else {
                        listener?.onCompleteLogin(response.body.accessToken)
                    }
                } else if (certificateResult is CertificateResult.Failure) {

                    // On verification failure all stored tokens are wiped, including any saved by
                    // an earlier login, and cookies are renewed.
                    clearSession()
                    listener?.onFailedLogin(HttpError.InternalError(certificateResult.throwable))
                }

            }

            // Every failure path of issuing clears stored tokens and renews cookies before
            // notifying, so the listener is told only after the stored session is gone.
            override fun onCancel() {
                // session の永続データをクリアする
                clearSession()
                listener?.onCancelLogin(TokenEventCancelReason.NETWORK_INTERRUPT)
            }

            override fun onFailure(error: DMMOpenAPIError) {
                val e = HttpError.ServerError(error.convertToApiError())

                // session の永続データをクリアする
                clearSession()
                listener?.onFailedLogin(e)
            }

            override fun onError(e: Throwable) {
                val error = HttpError.InternalError(e)

                // session の永続データをクリアする
                clearSession()
                listener?.onFailedLogin(error)
            }
        })
    }

    /**
     * アクセストークンを公開する
     *
     * @param accessToken 公開するトークン
     * @param listener 公開に利用するデリゲート
     */
    private fun exchangeAccessToken(accessToken: String, listener: TokenEventListener?) {
        // Reached only after a successful issue or refresh when extendTokenAutomatically is on. An
        // empty token from that response cancels with NO_ACCESS_TOKEN and leaves the just-saved
        // tokens in place.
        if (accessToken.isEmpty()) {
            listener?.onCancelLogin(TokenEventCancelReason.NO_ACCESS_TOKEN)
            return
        }

        tokenApi.exchangeToken(accessToken, object : DMMOpenAPICallback<TokenResponse>() {
            override fun onStart(request: HttpRequest) {
            }

            override fun onSuccess(response: TokenResponse) {
                // The exchanged response overwrites the tokens saved just before it. The listener
                // then receives the exchanged access token, not the one from the first response.
                saveTokens(response)
                listener?.onCompleteLogin(response.body.accessToken)
            }

            override fun onCancel() {
                listener?.onCancelLogin(TokenEventCancelReason.NETWORK_INTERRUPT)
            }

            override fun onFailure(error: DMMOpenAPIError) {
                val e = HttpError.ServerError(error.convertToApiError())

                listener?.onFailedLogin(e)
            }

            override fun onError(e: Throwable) {
                val error = HttpError.InternalError(e)
                listener?.onFailedLogin(error)
            }
        })
    }

    /**
     * Returns a token only when the stored ID token parses and all five other stored values are
     * present. Any missing value stops its let chain and falls through to the final null. Only
     * JSONException from parsing is caught; other exceptions propagate to the caller.
     */
    override fun load(): AccessToken? {

        preferences.getIdToken()?.let { idTokenJson ->
            val idToken = try {
                jwtService.parseIdToken(idTokenJson)
            } catch (e: JSONException) {
                null
            }

            idToken?.let {
                preferences.getAccessToken()?.let { accessToken ->
                    preferences.getAccessTokenType()?.let { tokenType ->
                        preferences.getAccessTokenExpire()?.let { expire ->

                            preferences.getAccessTokenScope()?.let { scope ->
                                preferences.getRefreshToken()?.let { refreshToken ->

                                    return AccessToken(
                                        token = accessToken,
                                        type = tokenType,
                                        expire = expire,
                                        scope = scope,
                                        idToken = idToken,
                                        refreshToken = refreshToken
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }

        return null
    }

    /**
     * 現在時刻の 1 時間後が有効期限を過ぎている場合は true（リフレッシュが必要）
     *
     * false の場合は有効期限まで 1 時間以上ある（リフレッシュ不要）
     */
    @VisibleForTesting
    fun needRefresh(expireTime: Int, currentTimeMillis: Long): Boolean {

        // Worked example: a current time of 1,000,000,000,000 ms plus one hour gives
        // 1,000,003,600,000 ms. An expireTime of 1,000,003,000 seconds becomes 1,000,003,000,000
        // ms, which is earlier, so the result is true; an expireTime of 1,000,004,000 would give
        // false.
        val calendar = Calendar.getInstance().apply { time = Date(currentTimeMillis) }

        // 1 時間後
        calendar.add(Calendar.HOUR, 1)
        val current = calendar.time
        // expireTime is read as seconds since the epoch. Multiplying by 1000L widens the value to
        // Long before the product, so large Int values do not overflow.
        val expireDate = Date(expireTime * 1000L)

        // The comparison is strict, so an expiry exactly one hour away returns false.
        return (current > expireDate)
    }

    /**
     * Used only on the issue path; renewing cookies alongside the preference wipe is what sets it
     * apart from clear.
     */
    private fun clearSession() {

        this.preferences.clear()

        this.cookieService.renewalCookie()
    }

    /**
     * token を保存
     */
    private fun saveTokens(response: TokenResponse) {
        val token = response.body

        // Access token, type, expiry and scope are overwritten on every save.
        this.preferences.putAccessToken(token.accessToken)
        this.preferences.putAccessTokenType(token.tokenType)
        this.preferences.putAccessTokenExpire(token.expiresIn)
        this.preferences.putAccessTokenScope(token.scope)
        // A null ID or refresh token keeps the previously stored value, so a response without a
        // new refresh token leaves the old one usable by the next refresh.
        if (token.idToken != null) {
            this.preferences.putIdToken(token.idToken)
        }
        if (token.refreshToken != null) {
            this.preferences.putRefreshToken(token.refreshToken)
        }
    }

    companion object {
        private val logTag = TokenServiceImpl::class.java.simpleName
    }
}
