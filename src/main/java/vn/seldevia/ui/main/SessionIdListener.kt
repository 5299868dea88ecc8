/*
 * Connects the auth SDK's session callbacks to the presenter. Start shows the overlay. Completion
 * passes several values to loginWithDmmSdkToken: the SDK's secure ID, the user id read from
 * presenter.authSdk at that moment (null when there is no SDK), the page URL, the old and saved
 * tokens, and the register flag. Failure hides the overlay and shows the SDK's log message. A
 * cancel hides the overlay and reopens the login mode dialog, so the user can choose again.
 */
package vn.seldevia.ui.main

import android.app.Activity
import com.galratix.android.lib.auth.listener.SessionEventCancelReason
import com.galratix.android.lib.auth.listener.SessionEventListener
import com.galratix.android.lib.auth.model.HttpError
import com.galratix.android.lib.auth.model.SessionID
import timber.log.Timber

/**
 * The SDK issued a session ID for its logged-in user: the app's server logs that user in with it
 * (MainPresenter.loginWithDmmSdkToken).
 */
internal class SessionIdListener(
    private val activity: Activity,
    private val presenter: MainPresenter,
    private val webViewUrl: String,
    private val accessTokenOld: String?,
    private val savedToken: String?,
    private val isRegister: Boolean
) : SessionEventListener {

    override fun onStartSession() {
        presenter.view.showLoading()
    }

    override fun onCompleteSession(result: SessionID) {
        presenter.loginWithDmmSdkToken(
            activity.applicationContext,
            presenter.authSdk?.userId,
            webViewUrl,
            accessTokenOld,
            result.secureId,
            savedToken,
            isRegister
        )
    }

    override fun onFailedSession(error: HttpError) {
        Timber.e(error.logMessage)
        presenter.view.hideLoading()
        presenter.view.showError(error.logMessage)
    }

    override fun onCancelSessions(reason: SessionEventCancelReason) {
        Timber.w("session cancelled: $reason")
        presenter.view.hideLoading()
        presenter.view.showLoginMode()
    }
}
