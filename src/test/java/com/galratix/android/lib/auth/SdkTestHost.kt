package com.galratix.android.lib.auth

import android.content.Context
import android.os.Looper
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.SessionEventListener
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID
import com.galratix.android.lib.auth.service.ConfigService
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.gateway.GatewayServer

/**
 * The host app's part in the SDK tests: its Config (init once per JVM) and the gateway stand-in.
 */
object SdkTestHost {
    private val hostConfig = Config(
        clientID = "seldevia-client",
        clientSecret = "seldevia-client-secret",
        redirectUri = "seldevia://auth/callback",
        secretKey = "seldevia-id-token-signing-key",
        appPackageName = "vn.seldevia",
        resumeLoginClassName = "vn.seldevia.ui.main.MainActivity",
    )

    lateinit var gateway: GatewayServer
    val config: Config get() = ConfigService.getConfig()

    fun setUp() {
        runCatching { DMMAuthSDK.init(hostConfig) }
        gateway = GatewayServer.start(config.clientID, config.clientSecret, config.secretKey)
        AuthActivityObserver.cancel()
    }

    /** Runs the main looper until [done] holds (the SDK answers there). */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Signs [userId] in as the sign-in page and the host would, and hands back the access token. */
    fun login(context: Context, userId: String): String {
        val recorder = Recorder()
        DMMAuthSDK(context).issueAccessToken(SdkTestHost.gateway.authorize(userId), recorder)
        await { recorder.outcome != null }
        return recorder.outcome as String
    }
}

/** Records the one outcome the SDK reports to any of its listeners. */
class Recorder : AuthenticationListener, TokenEventListener, SessionEventListener {
    var outcome: Any? = null

    override fun onSuccess(accessToken: String) { outcome = accessToken }
    override fun onCancel(reason: TokenEventCancelReason) { outcome = reason }
    override fun onFailure(error: HttpError) { outcome = error }
    override fun onStartPublishToken() {}
    override fun onCompleteLogin(accessToken: String) { outcome = accessToken }
    override fun onFailedLogin(error: HttpError) { outcome = error }
    override fun onCancelLogin(reason: TokenEventCancelReason) { outcome = reason }
    override fun onStartSession() {}
    override fun onCompleteSession(result: SessionID) { outcome = result }
    override fun onFailedSession(error: HttpError) { outcome = error }
    override fun onCancelSessions(reason: SessionEventCancelReason) { outcome = reason }
}
