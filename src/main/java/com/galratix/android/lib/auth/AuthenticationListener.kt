/*
 * Receives one outcome of an AuthActivity run: the access token, a cancel reason or an HTTP error.
 */
package com.galratix.android.lib.auth

import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.model.HttpError

interface AuthenticationListener {
    fun onSuccess(accessToken: String)
    fun onCancel(reason: TokenEventCancelReason)
    fun onFailure(error: HttpError)
}
