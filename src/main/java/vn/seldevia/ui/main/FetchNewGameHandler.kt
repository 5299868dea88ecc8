/*
 * Sets up the callbacks of the UUID login call. On success, the UUID login mode is saved and the
 * response data is turned back into JSON, then passed to the presenter with the flag true. The end
 * of loading and any error go to the view, and a logout request goes to LoginGoLogoutHandler.
 */
package vn.seldevia.ui.main

import android.content.Context
import vn.seldevia.LoginMode
import vn.seldevia.api.ApiCallListener
import vn.seldevia.data.DbLocal
import vn.seldevia.model.ResponseLogin
import vn.seldevia.util.GsonUtil

/**
 * UUID login: the user is logged in, the mode is saved for the next start, and the page is
 * loaded (MainPresenter.onLoginResponse).
 */
internal class FetchNewGameHandler(
    private val context: Context,
    private val presenter: MainPresenter,
    private val webUrl: String
) : (ApiCallListener<ResponseLogin>) -> Unit {

    override fun invoke(listener: ApiCallListener<ResponseLogin>) {
        listener.doOnSuccess {
            DbLocal(context.applicationContext).saveLoginMode(LoginMode.UUID)
            presenter.onLoginResponse(context, GsonUtil.toJson(data), webUrl, true)
        }
        listener.doHideLoading { presenter.view.hideLoading() }
        listener.doShowError { presenter.view.showError(this) }
        listener.doGoLogout(LoginGoLogoutHandler)
    }
}
