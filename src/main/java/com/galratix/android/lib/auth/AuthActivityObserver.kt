/*
 * Holds the single listener waiting on AuthActivity. Each notify call hands the outcome to that
 * listener and then clears the slot, so an outcome reaches a listener at most once and the next
 * launch can register anew.
 */
package com.galratix.android.lib.auth

import com.galratix.android.lib.auth.listener.TokenEventCancelReason
import com.galratix.android.lib.auth.model.HttpError

object AuthActivityObserver {
    private var currentListener: AuthenticationListener? = null

    fun observe(listener: AuthenticationListener) {
        // While a listener is held, a second one is ignored.
        if (currentListener == null) currentListener = listener
    }

    fun cancel() {
        currentListener = null
    }

    fun notifyCancel(reason: TokenEventCancelReason) {
        currentListener?.onCancel(reason)
        currentListener = null
    }

    fun notifyFailure(error: HttpError) {
        currentListener?.onFailure(error)
        currentListener = null
    }

    fun notifySuccess(accessToken: String) {
        currentListener?.onSuccess(accessToken)
        currentListener = null
    }

    fun hasObserver(): Boolean {
        return currentListener != null
    }
}
