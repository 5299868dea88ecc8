/*
 * Receives LoginModeDialog's four debounced button clicks, one method per button.
 */
package vn.seldevia.dialog

internal interface LoginModeDialogClickListener {
    fun onLoginDmmClick()

    fun onLoginUUIDClick()

    fun onRegisterDmmClick()

    fun onTermsDmmClick()
}
