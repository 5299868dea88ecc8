/*
 * Contract for the stored access token: load or clear it, and issue it from an auth code or
 * refresh it, reporting through an optional listener.
 */
package com.galratix.android.lib.auth.service

import com.galratix.android.lib.auth.listener.TokenEventListener
import com.galratix.android.lib.auth.model.AccessToken

interface TokenService {
    fun load(): AccessToken?
    fun clear()
    fun issueAccessToken(authCode: String, listener: TokenEventListener?)
    fun refreshAccessToken(listener: TokenEventListener?)
}
