/*
 * The calls the splash presenter makes on its screen: loading state, errors, the update and
 * maintenance prompts, and navigation to home.
 */
package vn.seldevia.ui.first

import vn.com.dorsara.core.base.Mvp
import vn.seldevia.model.MaintenancesData

interface SplashViewContract : Mvp.View<FirstPresenter> {
    fun showLoading()
    fun hideLoading()
    fun gotoHomeScreen()

    fun showError(error: String)
    fun showVersionUpdate()
    fun showMaintenance(dataMaintenance: MaintenancesData)
}
