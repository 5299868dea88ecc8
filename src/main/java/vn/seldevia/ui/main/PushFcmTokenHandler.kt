/*
 * A stateless singleton that attaches logging-only callbacks to the request's listener. Nothing
 * here shows a failure to the user or changes app state.
 */
package vn.seldevia.ui.main

import timber.log.Timber
import vn.seldevia.api.ApiCallListener

/**
 * The device token was sent at login; the outcome is only logged.
 */
internal object PushFcmTokenHandler : (ApiCallListener<String>) -> Unit {
    override fun invoke(listener: ApiCallListener<String>) {
        listener.doOnSuccess { Timber.d("device token sent: $this") }
        listener.doShowError { Timber.e("device token not sent: $this") }
    }
}
