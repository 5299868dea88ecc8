/*
 * Chooses whether generateUrl builds the login page URL or the sign-up page URL.
 */
package com.galratix.android.lib.auth

enum class AuthenticationType {
    LOGIN,
    REGISTER,
}
