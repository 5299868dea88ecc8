package stubs.gateway

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.net.InetAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection

/**
 * Stands in for the account SDK's API gateway (https://gateway.example; the build maps that host
 * to 127.0.0.1). It serves TLS on port 443 with a self-signed certificate, which it has the host
 * trust, and answers in the DMMOpenAPIResponse shape:
 * - POST /connect/v1/token (Basic client credentials): the grants authorization_code, refresh_token
 *   and exchange_token. A code it handed out, or a token it issued, gets new tokens whose id_token
 *   is an HS512 JWT signed with the app's secret key; anything else gets an error body.
 * - POST /connect/v1/issueSessionId (Bearer access token): a new session ID for the token's user.
 * The sign-in page's part is [authorize]: it hands out the code the page puts on the redirect.
 */
class GatewayServer private constructor(
    private val clientId: String,
    private val clientSecret: String,
    private val secretKey: String,
) : Dispatcher() {

    private val server = MockWebServer()

    /** Codes, access tokens and refresh tokens handed out, each with its user ID. */
    private val codes = ConcurrentHashMap<String, String>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** Requests answered so far. */
    val requestCount: Int
        get() = server.requestCount

    /**
     * What the sign-in page does once [userId] has signed in: hands out a one-time authorization
     * code for the redirect to the app's redirect URI.
     */
    fun authorize(userId: String): String {
        val code = newId()
        codes[code] = userId
        return code
    }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse = when {
        request.method != "POST" -> MockResponse().setResponseCode(405)
        request.path == TOKEN_PATH -> token(request)
        request.path == ISSUE_SESSION_PATH -> issueSessionId(request)
        else -> MockResponse().setResponseCode(404)
    }

    private fun token(request: RecordedRequest): MockResponse {
        val credentials = Base64.getEncoder().encodeToString("$clientId:$clientSecret".toByteArray())
        if (request.getHeader("Authorization") != "Basic $credentials") {
            return error(401, "invalid_client", "client authentication failed")
        }
        val body = parse(request) ?: return error(400, "invalid_request", "body is not JSON")
        val userId = when (body.string("grant_type")) {
            "authorization_code" -> codes.remove(body.string("code"))
            "refresh_token" -> refreshTokens.remove(body.string("refresh_token"))
            "exchange_token" -> accessTokens.remove(body.string("access_token"))
            else -> return error(400, "unsupported_grant_type", "unsupported grant_type")
        } ?: return error(400, "invalid_grant", "code or token was not issued here or is used up")

        val now = System.currentTimeMillis() / 1000
        val expire = now + TOKEN_LIFETIME_SECONDS
        val accessToken = newId().also { accessTokens[it] = userId }
        val refreshToken = newId().also { refreshTokens[it] = userId }
        val idToken = jwt(buildJsonObject {
            put("iss", "https://gateway.example")
            put("user_id", userId)
            put("aud", clientId)
            put("exp", expire)
            put("iat", now)
        })
        return success(buildJsonObject {
            put("access_token", accessToken)
            put("token_type", "Bearer")
            put("expires_in", expire)
            put("scope", "openid")
            put("id_token", idToken)
            put("refresh_token", refreshToken)
        })
    }

    private fun issueSessionId(request: RecordedRequest): MockResponse {
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val userId = bearer?.let { accessTokens[it] }
            ?: return error(401, "invalid_token", "access token was not issued here")
        val body = parse(request) ?: return error(400, "invalid_request", "body is not JSON")
        if (body.string("user_id") != userId) {
            return error(400, "invalid_request", "user_id does not match the access token")
        }
        return success(buildJsonObject {
            put("unique_id", newId())
            put("secure_id", newId())
        })
    }

    private fun jwt(claims: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS512","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA512")
        mac.init(SecretKeySpec(secretKey.toByteArray(), "HmacSHA512"))
        val signature = encoder.encodeToString(mac.doFinal("$header.$payload".toByteArray()))
        return "$header.$payload.$signature"
    }

    private fun parse(request: RecordedRequest): JsonObject? =
        runCatching { Json.parseToJsonElement(request.body.readUtf8()).jsonObject }.getOrNull()

    private fun JsonObject.string(key: String): String? = runCatching { get(key)?.jsonPrimitive?.content }.getOrNull()

    private fun success(body: JsonObject) = answer(0, body)

    /** Errors come back with HTTP 200 and a non-zero result_code, as the SDK reads them. */
    private fun error(resultCode: Int, code: String, reason: String) =
        answer(resultCode, buildJsonObject {
            put("code", code)
            put("reason", reason)
        })

    private fun answer(resultCode: Int, body: JsonObject): MockResponse {
        val json = buildJsonObject {
            put("header", buildJsonObject {
                put("result_code", resultCode)
                put("response_id", newId())
            })
            put("body", body)
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString())
    }

    private fun newId() = UUID.randomUUID().toString()

    companion object {
        private const val TOKEN_PATH = "/connect/v1/token"
        private const val ISSUE_SESSION_PATH = "/connect/v1/issueSessionId"
        private const val TOKEN_LIFETIME_SECONDS = 24 * 60 * 60

        private var running: GatewayServer? = null

        /**
         * Starts the gateway once per JVM, checking the host app's client ID and secret and
         * signing with its secret key; later calls hand back the running one.
         */
        @Synchronized
        fun start(clientId: String, clientSecret: String, secretKey: String): GatewayServer {
            running?.let { return it }
            val gateway = GatewayServer(clientId, clientSecret, secretKey)
            val certificate = HeldCertificate.Builder()
                .commonName("gateway.example")
                .addSubjectAlternativeName("gateway.example")
                .build()
            val certificates = HandshakeCertificates.Builder().heldCertificate(certificate).build()
            // The host trusts it beside its own roots, as a test device trusts its test servers.
            HttpsURLConnection.setDefaultSSLSocketFactory(
                HandshakeCertificates.Builder().addPlatformTrustedCertificates()
                    .addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
            )
            gateway.server.useHttps(certificates.sslSocketFactory(), false)
            gateway.server.dispatcher = gateway
            gateway.server.start(InetAddress.getByName("127.0.0.1"), 443)
            running = gateway
            return gateway
        }
    }
}
