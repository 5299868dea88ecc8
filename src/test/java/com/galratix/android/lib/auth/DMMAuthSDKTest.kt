/*
 * Runs the SDK under Robolectric against the gateway server that setUp starts, and covers five
 * behaviours: init runs once, failed token issues store nothing, refresh happens only near expiry,
 * logout clears tokens and session cookies, and session IDs need a signed-in user. Every test goes
 * through SdkTestHost. It inits the SDK once per JVM, starts the gateway, and finishes
 * asynchronous calls by pumping the main looper until a Recorder holds an outcome. Stored state is
 * read back through new TokenPreferences and SessionIdPreferences objects, so the SDK and the test
 * read the same preferences.
 */
package com.galratix.android.lib.auth

import android.app.Application
import android.webkit.CookieManager
import com.galratix.android.lib.auth.api.HttpClient
import com.galratix.android.lib.auth.api.openapi.DMMOpenAPIErrorMessage
import com.galratix.android.lib.auth.api.openapi.TokenAPIClient
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID
import com.galratix.android.lib.auth.pref.SessionIdPreferences
import com.galratix.android.lib.auth.pref.TokenPreferences
import com.galratix.android.lib.auth.service.CertificateResult
import com.galratix.android.lib.auth.service.CookieServiceImpl
import com.galratix.android.lib.auth.service.JWTService
import com.galratix.android.lib.auth.service.JWTServiceImpl
import com.galratix.android.lib.auth.service.TokenServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class DMMAuthSDKTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * lazy delays building the SDK object until its first use inside a test, which comes after
     * setUp has run init.
     */
    private val sdk by lazy { DMMAuthSDK(app) }

    @Before
    fun setUp() = SdkTestHost.setUp()

    @Test
    fun init_secondInitThrowsAndKeepsFirstConfig() {
        val other = SdkTestHost.config.copy(clientID = "other-client")
        // setUp has already run init, so a second init with another client ID must throw.
        // generateUrl must still carry the first config's client_id.
        assertThrows(IllegalStateException::class.java) { DMMAuthSDK.init(other) }
        assertTrue(generateUrl(AuthenticationType.LOGIN, true).contains("client_id=" + SdkTestHost.config.clientID))
    }

    @Test
    fun issueFailures_badSignatureAndUnknownCode_storeNothing() {
        // an id token whose signature was altered on the way
        val tampering = object : JWTService by JWTServiceImpl() {
            // Swaps the token's last two characters before checking: a token ending in AA gets BB,
            // and any other token gets AA. The signature then no longer matches, while the header
            // and body stay as issued.
            override fun certificate(jwt: String?, key: String) =
                JWTServiceImpl().certificate(jwt!!.dropLast(2) + if (jwt.endsWith("AA")) "BB" else "AA", key)
        }
        // The token service is built by hand so the tampering JWT service can be injected; every
        // other collaborator is the real class.
        val service = TokenServiceImpl(TokenPreferences(app), tampering, CookieServiceImpl(app), TokenAPIClient(HttpClient()))
        val badSignature = Recorder()
        // authorize hands out a valid code for user-3, so the only thing that fails is the
        // signature check.
        service.issueAccessToken(SdkTestHost.gateway.authorize("user-3"), badSignature)
        SdkTestHost.await { badSignature.outcome != null }
        assertTrue(badSignature.outcome is HttpError.InternalError)
        // The failure reaches the listener as InternalError, carrying the JWT service's own
        // failure message.
        assertEquals(JWTServiceImpl.FAIL_TO_CERTIFICATE, (badSignature.outcome as HttpError.InternalError).message)
        assertFalse(sdk.isAuthorized)
        assertNull(TokenPreferences(app).getIdToken())
        // a token whose header was cut off, so it is no longer Base64
        assertTrue(JWTServiceImpl().certificate("eyJhb.e30.sig", SdkTestHost.config.secretKey) is CertificateResult.Failure)

        val unknownCode = Recorder()
        // The gateway never issued this code, so the server refuses it with INVALID_GRANT, and it
        // arrives as ServerError.
        sdk.issueAccessToken("code-never-handed-out", unknownCode)
        SdkTestHost.await { unknownCode.outcome != null }
        assertEquals(DMMOpenAPIErrorMessage.INVALID_GRANT, (unknownCode.outcome as HttpError.ServerError).apiError)
        assertFalse(sdk.isAuthorized)
    }

    @Test
    fun refreshAccessTokenIfNeeded_inPeriodCancels_underAnHourRefreshesAndExchanges() {
        val first = SdkTestHost.login(app, "user-4")
        val inPeriod = Recorder()
        sdk.refreshAccessTokenIfNeeded(inPeriod)
        assertEquals(TokenEventCancelReason.TOKEN_IS_IN_PERIOD, inPeriod.outcome)

        // Seconds since the epoch as an Int, the unit putAccessTokenExpire takes.
        val now = (System.currentTimeMillis() / 1000).toInt()
        // With now = 1,000,000 the expiry becomes 1,001,800. That is 30 minutes ahead, inside the
        // hour named by the test, so the next call must refresh instead of cancelling.
        TokenPreferences(app).putAccessTokenExpire(now + 30 * 60)
        // The count is taken before the call, so only requests made by this refresh are compared.
        val requests = SdkTestHost.gateway.requestCount
        val refreshed = Recorder()
        sdk.refreshAccessTokenIfNeeded(refreshed)
        SdkTestHost.await { refreshed.outcome != null }

        assertEquals(sdk.accessToken, refreshed.outcome)
        assertNotEquals(first, refreshed.outcome)
        assertEquals(requests + 2, SdkTestHost.gateway.requestCount) // refresh, then exchange
        // The new expiry must lie more than an hour past now, which shows a fresh token lifetime
        // was stored.
        assertTrue(sdk.tokenExpire!! > now + 3600)
        assertEquals("user-4", sdk.userId)
    }

    @Test
    fun logout_clearsTokensAndDropsSessionCookiesOnly() {
        SdkTestHost.login(app, "user-5")
        // setDMMSession writes the secure ID as a secid cookie, which the assertion below confirms
        // before logout.
        sdk.setDMMSession(SessionID(secureId = "sec-1", uniqueId = "uni-1"))
        val cookies = CookieManager.getInstance()
        // One plain cookie and one login_session_id cookie are added, so the test can show that
        // logout removes only the session cookies.
        cookies.setCookie("https://www.galratix.com", "theme=dark")
        cookies.setCookie("https://www.galratix.com", "login_session_id=s1")
        assertTrue(cookies.getCookie("https://www.galratix.com").contains("secid=sec-1"))

        sdk.logout()

        assertFalse(sdk.isAuthorized)
        assertNull(sdk.accessToken)
        assertNull(sdk.refreshToken)
        val left = cookies.getCookie("https://www.galratix.com")
        assertTrue(left.contains("theme=dark"))
        assertFalse(left.contains("secid="))
        assertFalse(left.contains("login_session_id="))
    }

    @Test
    fun issueSessionID_noUserIdBeforeLogin_storedAndHandedBackAfter() {
        val before = Recorder()
        // No login has happened yet, so the call is cancelled with NO_USER_ID right away and no
        // waiting is needed.
        sdk.issueSessionID(before)
        assertEquals(SessionEventCancelReason.NO_USER_ID, before.outcome)

        SdkTestHost.login(app, "user-6")
        val after = Recorder()
        sdk.issueSessionID(after)
        SdkTestHost.await { after.outcome != null }

        val session = after.outcome as SessionID
        // The issued IDs must also be saved in SessionIdPreferences, not only handed to the
        // listener.
        assertEquals(session.secureId, SessionIdPreferences(app).getSecureId())
        assertEquals(session.uniqueId, SessionIdPreferences(app).getUniqueId())
    }
}
