/*
 * Pairs two string identifiers, secureId and uniqueId, in one value compared field by field.
 */
package com.galratix.android.lib.auth.model

data class SessionID(
    val secureId: String,
    val uniqueId: String,
) {
}
