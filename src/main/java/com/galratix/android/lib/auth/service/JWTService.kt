package com.galratix.android.lib.auth.service

import com.galratix.android.lib.auth.model.IDToken

/**
 * Interface for parsing JWT.
 */

public interface JWTService {
    /**
     * Parse JWT and return [IDToken].
     * @param jwt JSON Web Token
     */
    public fun parseIdToken(jwt: String): IDToken

    /**
     * Verify and decode JWT.
     * @param jwt JSON Web Token.
     * @param key Key used for verification.
     * @return [CertificateResult] include success or error.
     */

    public fun certificate(jwt: String?, key: String): CertificateResult
}
