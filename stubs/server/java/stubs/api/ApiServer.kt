/*
 * It runs on MockWebServer inside the test JVM, on a free loopback port, with all state in memory.
 * Users, tokens, orders and counts therefore last only until shutdown, and each new instance
 * numbers its users from 1 again.
 */
package stubs.api

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Stand-in for the app's REST API server (ApiClient's endpoints under /api/), on this machine.
 * Each answer is computed from the request; users, tokens, orders, device tokens and notification
 * counts are kept in memory. Settings: [maintenance] (every call answers 503 with that message),
 * [failure] (every call answers that HTTP status), [currentVersion] (what check-version reports).
 * Besides the API it serves a plain game page at / and PNG pictures under /images/.
 */
class ApiServer {

    class User(
        val id: Int,
        val uuid: String? = null,
        val dmmUserId: String = "",
    ) {
        @Volatile var accessToken = ""
        @Volatile var deviceToken: String? = null
    }

    @Volatile var maintenance: String? = null
    @Volatile var failure: Int? = null
    @Volatile var currentVersion = 47

    /** Each request as "METHOD /path", in order. */
    val calls = CopyOnWriteArrayList<String>()

    /** Users by "uuid:<uuid>" or "dmm:<user id>". */
    val users = ConcurrentHashMap<String, User>()

    /** How often each notification id was counted as opened. */
    val pushCounts = ConcurrentHashMap<String, Int>()

    private val tokens = ConcurrentHashMap<String, User>()
    private val orders = ConcurrentHashMap.newKeySet<String>()
    private val nextUserId = AtomicInteger(1)
    private val gson = Gson()
    private val server = MockWebServer()

    private val packages: JsonObject by lazy {
        JsonParser.parseString(File(PACKAGES_FILE).readText()).asJsonObject
    }

    /** The game page's URL. */
    val pageUrl: String get() = "http://127.0.0.1:${server.port}/"

    /** The API's base URL, as typed on the debug screen. */
    val apiUrl: String get() = pageUrl + "api/"

    fun start(): ApiServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                calls.add("${request.method} ${request.path}")
                return answer(request)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun shutdown() = server.shutdown()

    /** The user that holds this access token ("Bearer " or not), if any. */
    fun userOf(token: String?): User? = tokens[token.orEmpty().removePrefix("Bearer ")]

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty()
        if (!path.startsWith("/api/")) return page(path)
        maintenance?.let { message ->
            val data = mapOf("start_date" to "", "end_date" to null, "message" to message)
            return json(503, mapOf("code" to 503, "message" to message, "data" to data))
        }
        failure?.let { return json(it, mapOf("code" to it, "message" to "Server error $it")) }
        if (request.getHeader("platform") != "2" || request.getHeader("versioncode") == null) {
            return json(400, mapOf("code" to 400, "message" to "platform and versioncode are required"))
        }
        val body = request.body.readUtf8().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val user = userOf(request.getHeader("Authorization"))
        return when ("${request.method} ${path.removePrefix("/api/")}") {
            "GET maintenances" -> json(200, mapOf("code" to 200, "message" to ""))
            "GET natives/users/check-version" ->
                json(200, mapOf("code" to 200, "message" to "", "data" to mapOf("version" to currentVersion)))
            "POST auth/login-uuid" -> loginUuid(body.string("uuid"), body.string("hash"))
            "POST natives/users/access-token" -> loginSdkUser(body.string("user_id"), body.string("login_session_id"), request.getHeader("Authorization"))
            "GET natives/packages" -> user?.let { json(200, mapOf("code" to 200, "message" to "", "data" to packages)) } ?: unauthorized()
            "POST natives/payments/buy-product" -> user?.let { buyProduct(body.string("product_id"), body.string("billing")) } ?: unauthorized()
            "POST natives/users/update-device-token" -> user?.let {
                val deviceToken = body.string("device_token")
                if (deviceToken.isEmpty()) return json(400, mapOf("code" to 400, "message" to "device_token is required"))
                it.deviceToken = deviceToken
                ok()
            } ?: unauthorized()
            "POST natives/notifications/count" -> user?.let {
                val id = body.string("notification_id")
                if (id.isEmpty()) return json(400, mapOf("code" to 400, "message" to "notification_id is required"))
                pushCounts.merge(id, 1, Int::plus)
                ok()
            } ?: unauthorized()
            else -> json(404, mapOf("code" to 404, "message" to "Not found"))
        }
    }

    private fun loginUuid(uuid: String, hash: String): MockResponse {
        if (uuid.isEmpty() || hash != sha256("dmm_onkure_$uuid")) {
            return json(400, mapOf("code" to 400, "message" to "The device could not be verified"))
        }
        return login(users.computeIfAbsent("uuid:$uuid") { User(nextUserId.getAndIncrement(), uuid = uuid) })
    }

    private fun loginSdkUser(userId: String, sessionId: String, sdkToken: String?): MockResponse {
        if (userId.isEmpty() || (sessionId.isEmpty() && sdkToken.isNullOrEmpty())) {
            return json(400, mapOf("code" to 400, "message" to "user_id and a session or token are required"))
        }
        return login(users.computeIfAbsent("dmm:$userId") { User(nextUserId.getAndIncrement(), dmmUserId = userId) })
    }

    /** A new access token for the user, then the user as the app reads it. */
    private fun login(user: User): MockResponse {
        tokens.remove(user.accessToken)
        user.accessToken = UUID.randomUUID().toString()
        tokens[user.accessToken] = user
        val data = mapOf(
            "id" to user.id, "dmm_user_id" to user.dmmUserId, "name" to "Player ${user.id}", "email" to "",
            "access_token" to user.accessToken, "uuid" to user.uuid, "guest" to (user.uuid != null),
        )
        return json(200, mapOf("code" to 200, "message" to "", "data" to data))
    }

    /** 200 for a known product whose billing JSON names it with a token; 113 otherwise; 502 for a known order. */
    private fun buyProduct(productId: String, billingJson: String): MockResponse {
        // Nothing is verified with a store; only fields of the billing JSON are compared. For
        // example, for product 1, billing with productId COIN_100, a token and orderId GPA.10
        // gives 200 the first time and 502 after that, while a missing token gives 113.
        val billing = runCatching { JsonParser.parseString(billingJson).asJsonObject }.getOrNull() ?: JsonObject()
        val product = packages.getAsJsonArray("packages").map { it.asJsonObject }
            .firstOrNull { it.string("id") == productId }
        val orderId = billing.string("orderId")
        val code = when {
            product == null || billing.string("productId") != product.string("platform_item_id") ||
                billing.string("token").isEmpty() || orderId.isEmpty() -> 113
            !orders.add(orderId) -> 502
            else -> 200
        }
        return json(200, mapOf("code" to code, "error_message" to if (code == 200) "" else "Purchase not accepted ($code)"))
    }

    /**
     * Every /images/ path gets the same 64x64 single-colour PNG, and every other non-API path gets
     * the same one-line HTML page, whatever is asked for.
     */
    private fun page(path: String): MockResponse = if (path.startsWith("/images/")) {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply { color = java.awt.Color(0x3D, 0x5A, 0xFE); fillRect(0, 0, 64, 64) }
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
    } else {
        MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>Seldevia</body></html>")
    }

    private fun ok() = MockResponse().setHeader("Content-Type", "application/json").setBody("\"ok\"")

    private fun unauthorized() = json(401, mapOf("code" to 401, "message" to "Unauthorized"))

    private fun json(status: Int, body: Any) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun JsonObject.string(key: String): String =
        get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    companion object {
        const val PACKAGES_FILE = "stubs/server/java/stubs/api/packages.json"

        fun sha256(text: String): String = MessageDigest.getInstance("SHA-256")
            .digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
