/*
 * Serializable so the request can travel as an extra in AuthActivity's launching intent.
 */
package com.galratix.android.lib.auth

import java.io.Serializable

data class AuthenticationRequest(
    val isGeneral: Boolean,
    val authenticationType: AuthenticationType
) : Serializable
