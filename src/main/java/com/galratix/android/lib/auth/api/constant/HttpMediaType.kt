/*
 * Only JSON so far; code is the literal header value.
 */
package com.galratix.android.lib.auth.api.constant

/**
 * Media types for the Accept and Content-Type headers.
 */
enum class HttpMediaType(val code: String) {
    JSON("application/json"),
}
