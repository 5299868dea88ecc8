/*
 * Completes an SDK login. The DMM login mode is saved, and only the response's data part is turned
 * back into JSON and passed to the presenter with false. The UUID path in FetchNewGameHandler
 * passes true instead.
 */
package vn.seldevia.ui.main

import android.content.Context
import vn.seldevia.LoginMode
import vn.seldevia.data.DbLocal
import vn.seldevia.model.ResponseLogin
import vn.seldevia.util.GsonUtil

/**
 * SDK login: the user is logged in, the mode is saved for the next start, and the page is loaded
 * (MainPresenter.onLoginResponse).
 */
internal class LoginSuccessHandler(
    private val presenter: MainPresenter,
    private val context: Context,
    private val webViewUrl: String
) : (ResponseLogin) -> Unit {

    override fun invoke(response: ResponseLogin) {
        DbLocal(context.applicationContext).saveLoginMode(LoginMode.DMM)
        presenter.onLoginResponse(context, GsonUtil.toJson(response.data), webViewUrl, false)
    }
}
