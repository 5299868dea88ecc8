/*
 * Verifies compact JWTs against an HMAC key and decodes ID token payloads. certificate splits the
 * token on dots, Base64url-decodes the header, and parses it as a flat string map. It then picks
 * an Algorithm from the "alg" value. For HS512 it recomputes the signature over "header.payload"
 * through sign and signBase64 and compares the text with the token's third segment. Every
 * rejection returns a Failure wrapping a CertificateException built from one of the companion
 * messages. parseIdToken decodes the second segment into IDToken and does no verification of its
 * own.
 */
package com.galratix.android.lib.auth.service

import android.util.Base64
import com.galratix.android.lib.auth.model.IDToken
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json

/**
 * JWTの検証をするクラス
 */
class JWTServiceImpl : JWTService {

    /**
     * JWTのアルゴリズムを表す列挙型
     */
    private enum class Algorithm(val jwtName: String?, val javaName: String?) {
        /**
         * "HmacSHA512" is the Java Mac name, used both for the SecretKeySpec and for
         * Mac.getInstance.
         */
        HMAC_SHA512("HS512", "HmacSHA512"),
        /**
         * No signature is computed for "none", so there is no Java name; certificate accepts it
         * only when the key is empty.
         */
        NONE("none", null),
        /**
         * Fallback for any unrecognised alg, such as "HS256"; certificate rejects OTHER before
         * sign is reached, so its null names never get used.
         */
        OTHER(null, null);

        /**
         * The match is exact and case-sensitive: "hs512" yields OTHER. OTHER's null jwtName never
         * equals a String, so it is returned only through the elvis fallback.
         */
        companion object {

            /**
             * JWTのアルゴリズム名からEnumを取得する
             *
             * @param jwtName JWTのアルゴリズム名
             * @return アルゴリズム名に対応するEnum
             */
            fun getType(jwtName: String): Algorithm =
                values().firstOrNull { it.jwtName == jwtName } ?: OTHER
        }
    }

    companion object {
        /**
         * Tag shared by every log call in this class.
         */
        private val logTag: String = JWTServiceImpl::class.java.simpleName

        // region エラー文言
        const val INVALID_HEADER_JSON = "ヘッダーのJSONが不正な形式です"
        /**
         * These texts also become the CertificateException messages; UNKNOWN_ALGORITHM gets ":"
         * and the alg value appended.
         */
        const val NO_HEADER_ALGORITHM = "ヘッダーにアルゴリズムがありません"
        const val UNKNOWN_ALGORITHM = "不明なアルゴリズムです"
        const val NOT_ASSIGNED_JWT = "JWT文字列が未指定です"
        const val NOT_JWT_TYPE = "文字列の形式がJWTではありません"
        const val FAIL_TO_CERTIFICATE = "認証に失敗しました"
        // endregion
    }

    /**
     * 文字列をBase64デコードする
     *
     * @param str デコードする文字列
     * @return デコード後の文字列
     */
    private fun decodeBase64(str: String): String {
        // The URL-safe alphabet without padding or wrapping is the JWT base64url form. Malformed
        // input makes Base64.decode throw IllegalArgumentException, which certificate catches for
        // the header.
        val decoded =
            Base64.decode(
                str.toByteArray(Charsets.UTF_8),
                Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
            )
        return String(decoded, Charsets.UTF_8)
    }

    /**
     * 文字列をMacで取得し、Base64エンコードする
     *
     * @param str エンコードする文字列
     * @param algorithm HMAC署名に使うアルゴリズム
     * @return エンコードした文字列
     */
    private fun signBase64(str: String, algorithm: Mac): String {
        // doFinal computes the HMAC over the UTF-8 bytes of the signing input.
        val encodeData = algorithm.doFinal(str.toByteArray(Charsets.UTF_8))
        // Uses the same flags as decodeBase64, so the output has no trailing "=" or line breaks.
        // This matters because certificate compares it to the token segment as plain text.
        val signature =
            Base64.encode(encodeData, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        return String(signature, Charsets.UTF_8)
    }

    /**
     * 指定のアルゴリズムと鍵で、文字列を署名してBase64エンコードする
     *
     * @param alg アルゴリズム
     * @param certKey 暗号鍵
     * @param str エンコードする文字列
     * @return エンコード後の文字列
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
    private fun sign(alg: Algorithm, certKey: String, str: String): String {
        // The key is the raw UTF-8 bytes of certKey, not Base64-decoded. An empty key makes
        // SecretKeySpec throw IllegalArgumentException, which certificate's generic catch turns
        // into a Failure.
        val secretKey = SecretKeySpec(certKey.toByteArray(Charsets.UTF_8), alg.javaName)
        val algorithm: Mac
        try {
            algorithm = Mac.getInstance(alg.javaName)
            algorithm.init(secretKey)
        } catch (e: NoSuchAlgorithmException) {
            // Logs and rethrows so that certificate can wrap the cause in its Failure.
            logTag.dmmLogE { e.message }
            throw e
        } catch (e: InvalidKeyException) {
            logTag.dmmLogE { e.message }
            throw e
        }

        return signBase64(str, algorithm)
    }

    // region JWTService

    /**
     * 受け取ったJWTを検証する
     *
     * @param jwt 検証するJWT
     * @param key サービス情報に記載された検証キー。検証キーが指定されている場合、演算アルゴリズムがnoneのJWTは受け付けない。
     * @return 検証結果
     */
    override fun certificate(jwt: String?, key: String): CertificateResult {
        logTag.dmmLogI { "JWTの検証を開始します。" }
        // Null, empty and whitespace-only strings all fail here.
        if (jwt.isNullOrBlank()) {
            logTag.dmmLogE { NOT_ASSIGNED_JWT }
            return CertificateResult.Failure(CertificateException(NOT_ASSIGNED_JWT))
        }

        // "a.b" gives two parts and passes with no signature; "abc" gives one and fails. Any
        // segments after the third are ignored.
        val strings = jwt.split(".")
        if (strings.size < 2) {
            logTag.dmmLogE { NOT_JWT_TYPE }
            return CertificateResult.Failure(CertificateException(NOT_JWT_TYPE))
        }

        val header = strings[0]
        val payload = strings[1]
        // The signature is null when there are exactly two segments: HS512 then fails, while none
        // can still pass.
        val signature = if (strings.size >= 3) strings[2] else null

        val json = try {
            decodeBase64(header)
        } catch (e: IllegalArgumentException) {
            logTag.dmmLogE { "$INVALID_HEADER_JSON $header" }
            return CertificateResult.Failure(CertificateException(INVALID_HEADER_JSON, e))
        }
        val headerMap: Map<String, String>
        try {
            // Every header value must decode as a string. A nested object value throws and lands
            // in the catch below.
            headerMap = Json.decodeFromString(json)
        } catch (e: Exception) {
            logTag.dmmLogE { "$INVALID_HEADER_JSON $json" }
            return CertificateResult.Failure(CertificateException(INVALID_HEADER_JSON, e))
        }

        val alg = headerMap["alg"]
        if (alg.isNullOrBlank()) {
            logTag.dmmLogE { NO_HEADER_ALGORITHM }
            return CertificateResult.Failure(CertificateException(NO_HEADER_ALGORITHM))
        }

        // Only HS512 and none can succeed; every other value falls to the else branch.
        when (val algType = Algorithm.getType(alg)) {
            Algorithm.HMAC_SHA512 -> {
                // A missing or empty signature fails before the key is used at all.
                if (signature.isNullOrEmpty()) {
                    logTag.dmmLogE { FAIL_TO_CERTIFICATE }
                    return CertificateResult.Failure(CertificateException(FAIL_TO_CERTIFICATE))
                }
                try {
                    // Signs the header and payload exactly as received, not re-encoded, so the
                    // bytes match what the issuer signed.
                    val expectedSignature = sign(algType, key, "$header.$payload")
                    if (signature == expectedSignature) {
                        return CertificateResult.Success
                    } else {
                        logTag.dmmLogE { FAIL_TO_CERTIFICATE }
                        return CertificateResult.Failure(CertificateException(FAIL_TO_CERTIFICATE))
                    }
                } catch (e: Exception) {
                    logTag.dmmLogE { "${e.message} $FAIL_TO_CERTIFICATE" }
                    return CertificateResult.Failure(CertificateException(FAIL_TO_CERTIFICATE, e))
                }
            }

            Algorithm.NONE -> {
                // Any non-empty key rejects an unsigned token; with an empty key it passes, and
                // any signature segment is ignored.
                if (key.isNotEmpty()) {
                    logTag.dmmLogE { "$FAIL_TO_CERTIFICATE $alg" }
                    return CertificateResult.Failure(CertificateException(FAIL_TO_CERTIFICATE))
                }
                return CertificateResult.Success
            }

            else -> {
                // The alg value is included in both the log and the exception message.
                logTag.dmmLogE { "$UNKNOWN_ALGORITHM $alg" }
                return CertificateResult.Failure(CertificateException("$UNKNOWN_ALGORITHM:$alg"))
            }
        }
    }

    /**
     * 受け取ったJWTをデコードする
     *
     * @param jwt JWT文字列
     * @return デコード後のトークン情報
     */
    override fun parseIdToken(jwt: String): IDToken {
        // A string without a dot throws IndexOutOfBoundsException. Base64 and JSON errors
        // propagate to the caller.
        val jwtDecode = decodeBase64(jwt.split(".")[1])
        return Json.decodeFromString<IDToken>(jwtDecode)
    }

    // endregion JWTService
}
