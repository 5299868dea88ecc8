/*
 * Header names kept as enum entries, so callers pass a type rather than a raw string; code holds
 * the exact spelling.
 */
package com.galratix.android.lib.auth.api.constant

/**
 * Request header names; code is the name as sent on the wire.
 */
enum class HttpHeader(val code: String) {
    Accept("Accept"),
    Authorization("Authorization"),
    Connection("Connection"),
    ContentLength("Content-Length"),
    ContentType("Content-Type"),
    Host("Host"),
}
