/*
 * A stateless singleton that attaches logging-only callbacks to the count request's listener.
 * Neither outcome changes app or page state.
 */
package vn.seldevia.ui.main

import timber.log.Timber
import vn.seldevia.api.ApiCallListener

/**
 * A notification opening was counted on the server; the outcome is only logged.
 */
internal object UpdatePushCountHandler : (ApiCallListener<String>) -> Unit {
    override fun invoke(listener: ApiCallListener<String>) {
        listener.doOnSuccess { Timber.d("notification counted: $this") }
        listener.doShowError { Timber.e("notification not counted: $this") }
    }
}
