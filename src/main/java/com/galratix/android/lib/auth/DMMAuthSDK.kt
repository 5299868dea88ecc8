/*
 * Gives an app one entry point for login, tokens and sessions. init stores the Config that the
 * other code reads. The three launch methods register an AuthenticationListener with
 * AuthActivityObserver and start AuthActivity. Token and session calls go to services from
 * ServiceLocator, and each token property loads the stored token again whenever it is read.
 */
package com.galratix.android.lib.auth

import android.content.Context
import android.content.Intent
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.SessionEventListener
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.SessionID
import com.galratix.android.lib.auth.service.ConfigService
import com.galratix.android.lib.auth.service.CookieService
import com.galratix.android.lib.auth.service.SessionService
import com.galratix.android.lib.auth.service.TokenService

class DMMAuthSDK(private val context: Context) {

    private val tokenService: TokenService = ServiceLocator.provideTokenService(context)
    private val sessionService: SessionService = ServiceLocator.provideSessionService(context)
    private val cookieService: CookieService = ServiceLocator.provideCookieService(context)

    /**
     * True only when a stored token exists and is not blank.
     */
    val isAuthorized get() = accessToken?.isNotBlank() ?: false

    /**
     * Each getter here calls loadAccessToken anew; none of them caches the token.
     */
    val userId get() = loadAccessToken()?.idToken?.userId

    val accessToken get() = loadAccessToken()?.token

    val refreshToken get() = loadAccessToken()?.refreshToken

    val tokenExpire get() = loadAccessToken()?.expire

    val tokenScope get() = loadAccessToken()?.scope

    val tokenType get() = loadAccessToken()?.type

    val idToken get() = loadAccessToken()?.idToken

    fun launchLoginScreen(
        isGeneral: Boolean,
        listener: AuthenticationListener
    ) {
        // AuthenticationListener が検出されたら何もしない（ 起動中 ）
        if (AuthActivityObserver.hasObserver()) {
            // A listener that is still held means a screen is running, so this call does nothing
            // and its listener is never called.
            return
        }

        // AuthenticationListener を設定する
        AuthActivityObserver.observe(listener = listener)

        // AuthActivity を起動する
        val extra = AuthenticationRequest(
            isGeneral = isGeneral,
            authenticationType = AuthenticationType.LOGIN
        )
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context.
        Intent(context, AuthActivity::class.java)
            .apply {
                // This is the same key as AuthActivity's private EXTRA_REQUEST; there is no
                // force_launch_web_view extra, so the page opens in a custom tab.
                putExtra("authentication_request", extra)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            .run(context::startActivity)
    }

    fun launchRegisterScreen(
        isGeneral: Boolean,
        listener: AuthenticationListener,
    ) {
        // AuthenticationListener が検出されたら何もしない（ 起動中 ）
        if (AuthActivityObserver.hasObserver()) {
            // Same guard as launchLoginScreen; the only difference below is the REGISTER type.
            return
        }

        // AuthenticationListener を設定する
        AuthActivityObserver.observe(listener = listener)

        // AuthActivity を起動する
        val extra = AuthenticationRequest(
            isGeneral = isGeneral,
            authenticationType = AuthenticationType.REGISTER
        )
        Intent(context, AuthActivity::class.java)
            .apply {
                putExtra("authentication_request", extra)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            .run(context::startActivity)
    }

    fun launchLoginScreenForIntent(
        isGeneral: Boolean,
        listener: AuthenticationListener,
    ) {
        // AuthenticationListener が検出されたら何もしない（ 起動中 ）
        if (AuthActivityObserver.hasObserver()) {
            return
        }

        // AuthenticationListener を設定する
        AuthActivityObserver.observe(listener = listener)

        // AuthActivity を起動する
        val extra = AuthenticationRequest(
            isGeneral = isGeneral,
            authenticationType = AuthenticationType.LOGIN
        )

        Intent(context, AuthActivity::class.java)
            .apply {
                putExtra("authentication_request", extra)
                // Makes AuthActivity show the page in its own WebView instead of a custom tab.
                putExtra("force_launch_web_view", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            .run(context::startActivity)
    }

    @JvmOverloads
    fun issueAccessToken(
        authCode: String,
        listener: TokenEventListener? = null,
    ) {
        // Exchanges authCode through the same service that AuthActivity uses after its redirect;
        // listener may be null.
        tokenService.issueAccessToken(authCode, listener)
    }

    @JvmOverloads
    fun refreshAccessTokenIfNeeded(
        listener: TokenEventListener? = null,
    ) {
        tokenService.refreshAccessToken(listener)
    }

    /**
     * Clears the token store and renews cookies; there is no listener, and AuthActivityObserver is
     * not touched.
     */
    fun logout() {
        tokenService.clear()
        cookieService.renewalCookie()
    }

    @JvmOverloads
    fun issueSessionID(
        listener: SessionEventListener? = null,
    ) {
        // アクセストークンからユーザID取得
        val userId = userId

        // nullチェック、空文字チェック
        if ((userId == null) || (userId.isBlank())) {
            // The user id comes from the stored id token; a missing or blank one stops here before
            // any request is made.
            listener?.onCancelSessions(SessionEventCancelReason.NO_USER_ID)
            return
        }

        // アクセストークン取得
        val accessToken = accessToken

        // nullチェック、空文字チェック
        if ((accessToken == null) || (accessToken.isBlank())) {
            // Checked second, so when neither value is present the listener sees only NO_USER_ID.
            listener?.onCancelSessions(SessionEventCancelReason.NO_ACCESS_TOKEN)
            return
        }

        // セッションID発行
        sessionService.issueSessionID(userId, accessToken, listener)
    }

    // ----------------
    // Internal
    // ----------------

    internal fun setDMMSession(sessionID: SessionID) {
        // Passes the session on to the cookie service; only code in this module can call it.
        cookieService.setDMMSession(sessionID)
    }

    // ----------------
    // Private
    // ----------------

    private fun loadAccessToken() = tokenService.load()

    // ----------------
    // Private / Static
    // ----------------

    companion object {
        private val tag = DMMAuthSDK::class.java.simpleName
        // ----------------
        // Public / Static
        // ----------------
        const val KEY_COMPLETE_CONTINUES_LOGIN = "complete_continues_login"
        const val KEY_DMM_AUTH_CODE = "dmm_auth_code"

        @JvmStatic
        fun init(config: Config) {
            // Must run before any launch, since generateUrl and the redirect check read the config
            // back through ConfigService.getConfig.
            ConfigService.initConfig(config)
        }
    }
}
