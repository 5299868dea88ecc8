/*
 * Holds only the presenter, and each invoke reads presenter.view afresh, so the calls reach
 * whichever view the presenter holds at that moment.
 */
package vn.seldevia.ui.main

/**
 * The SDK login failed on the server: the loading overlay ends and the message is shown.
 */
internal class LoginErrorHandler(private val presenter: MainPresenter) : (String) -> Unit {
    override fun invoke(message: String) {
        presenter.view.hideLoading()
        presenter.view.showError(message)
    }
}
