/*
 * String helpers for HTML parsing and hex digests.
 */
package vn.seldevia.extension

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.security.MessageDigest

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * "%02x" writes each byte as two hex digits, e.g. -1 becomes ff, so a 32-byte SHA-256 gives 64
 * characters.
 */
private fun String.hashHex(algorithm: String): String =
    MessageDigest.getInstance(algorithm)
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

/**
 * Lower-case hex of the SHA-256 of the UTF-8 text.
 */
fun getHashingSha256(text: String): String = text.hashHex("SHA-256")

/**
 * Lower-case hex of the MD5 of the UTF-8 text.
 */
fun String.md5(): String = hashHex("MD5")

/**
 * JvmName keeps this apart from the md5 extension, which would also compile to a static
 * md5(String).
 */
@JvmName("md5Of")
fun md5(text: String): String = text.md5()
