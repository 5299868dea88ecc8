/*
 * Log helpers that take a lambda and are inlined at the call site; a null message is logged as the
 * text "null".
 */
package com.galratix.android.lib.auth.service

import android.util.Log

/**
 * Logs the message as an error, with the receiver as tag.
 */
internal inline fun String.dmmLogE(message: () -> String?) {
    Log.e(this, message().toString())
}

/**
 * Logs the message as information, with the receiver as tag.
 */
internal inline fun String.dmmLogI(message: () -> String?) {
    Log.i(this, message().toString())
}
