/*
 * Declares what the presenter may ask of the home screen: show or hide the loading overlay, load
 * or reload the page, open the login dialog and show error alerts. MainActivity implements it, and
 * the presenter reaches it through its view property.
 */
package vn.seldevia.ui.main

import vn.com.dorsara.core.base.Mvp

/**
 * Expose a bridge for Logic layer to communicate with the UI layer (the home screen)
 */
interface MainViewContract : Mvp.View<MainPresenter> {
    fun showLoading()
    fun hideLoading()

    /**
     * Loads the game page at url, with the app's headers and user agent
     */
    fun onLoadWebWithUrl(url: String)
    fun onReLoadPage()

    /**
     * Shows the login mode dialog
     */
    fun showLoginMode()

    /**
     * After a logout: back to the login mode dialog
     */
    fun gotoLogin()

    fun showError(error: String)
}
