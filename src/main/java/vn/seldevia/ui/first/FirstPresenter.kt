/*
 * Runs the splash screen's startup checks: first a maintenance check, then an app version check,
 * then navigation to home. checkMaintenances starts the chain. On success it sets the
 * force-maintenance flag and calls checkAppVersion. checkAppVersion shows an update prompt when
 * the server version exceeds 47 and otherwise goes home. Both requests run on the io scheduler and
 * report back on the main thread, where the view callbacks are made.
 */
package vn.seldevia.ui.first

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.com.dorsara.core.presenter.CorePresenter
import vn.seldevia.api.Api
import vn.seldevia.api.ApiConfig
import vn.seldevia.extension.dispatchAndSubscribe

class FirstPresenter(view: SplashViewContract): CorePresenter<SplashViewContract>(view),SplashPresenterContract {

    @SuppressLint("CheckResult")
    internal fun checkAppVersion(token: String?){
        view.showLoading()
        val checkVersion = Api.apiService.checkVersionApp(token, "2", 47)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        dispatchAndSubscribe(checkVersion, {
            doOnSuccess {
                // A missing data or version counts as 0 and goes home; a version of 48 or more
                // shows the update prompt instead.
                if ((data?.version ?: 0) > 47) {
                    view.hideLoading()
                    view.showVersionUpdate()
                } else {
                    navigateToHome()
                }
            }
            doHideLoading {
            }
            doShowError {
                view.hideLoading()
                view.showError(this)
            }
        })
    }

    @SuppressLint("CheckResult")
    internal fun navigateToHome() {
        view.gotoHomeScreen()
    }

    @SuppressLint("CheckResult")
    fun checkMaintenances(token: String?) {
        view.showLoading()
        // Cleared before each request so the flag only reads true after this check has succeeded.
        ApiConfig.isForceMaintenance = false
        val checkMaintenance = Api.apiService.checkMaintenances(token, "2", 47)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        dispatchAndSubscribe(checkMaintenance, {
            doOnSuccess {
                ApiConfig.isForceMaintenance = true
                checkAppVersion(token)
            }
            doHideLoading {
                view.hideLoading()
            }
            doOnMaintenance {
                view.hideLoading()
                view.showMaintenance(this)
            }
            doShowError {
                view.showError(this)
            }
        })
    }
}
