/*
 * Launcher activity that starts FirstPresenter's maintenance check and shows the outcome: errors
 * and the update prompt as alerts acted on when closed, maintenance as an alert with a timed
 * recheck. Only one alert is shown at a time. A pending recheck is dropped when the activity is
 * destroyed.
 */
package vn.seldevia.ui.first

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import vn.com.dorsara.core.view.CoreActivity
import vn.seldevia.AppActivityNavigator
import vn.seldevia.BuildConfig
import vn.seldevia.R
import vn.seldevia.TIME_RECHECK_MAINTENANCE
import vn.seldevia.data.DbLocal
import vn.seldevia.dialog.AlertDialog
import vn.seldevia.model.MaintenancesData

/**
 * The launcher: splash screen, then the maintenance and version checks, then the home screen. A
 * debug build's first run goes to the debug screen first.
 */
class FirstActivity : CoreActivity<FirstPresenter>(), SplashViewContract {

    /**
     * Main-looper handler, so the recheck calls the presenter on the UI thread.
     */
    private val recheckHandler = Handler(Looper.getMainLooper())

    /**
     * A single Runnable instance, so removeCallbacks can find and drop a posted recheck.
     */
    private val recheckMaintenance = Runnable { presenter.checkMaintenances(null) }

    private var alertDialog: AlertDialog? = null

    override fun initSplashScreen() {
        installSplashScreen()
    }

    override fun setupView() {
        supportActionBar?.hide()

        // On a debug build's first run the check does not start here and the debug screen opens
        // instead; this repeats until isAppDebugFirstRun turns false.
        if (BuildConfig.DEBUG && DbLocal(this).isAppDebugFirstRun) {
            AppActivityNavigator.gotoDebugScreen(this)
            return
        }
        presenter.checkMaintenances(null)
    }

    override fun initPresenter(): FirstPresenter {
        return FirstPresenter(this)
    }

    @get:LayoutRes
    override val layoutResId: Int
        get() = R.layout.activity_first

    override fun onDestroy() {
        // Without this, a posted recheck would call the presenter after the activity is gone.
        recheckHandler.removeCallbacks(recheckMaintenance)
        super.onDestroy()
    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }

    /**
     * Hands on the notification extras the app was opened with (id, url, link).
     */
    override fun gotoHomeScreen() {
        AppActivityNavigator.gotoHomeScreen(this, intent.extras)
    }

    /**
     * Closing the alert checks again.
     */
    override fun showError(error: String) {
        showAlert(null, error) { presenter.checkMaintenances(null) }
    }

    /**
     * Closing the prompt opens the app's store page.
     */
    override fun showVersionUpdate() {
        showAlert(getString(R.string.version_update_title), getString(R.string.version_update_message)) {
            AppActivityNavigator.openBrowserCustomTab(this, STORE_PAGE + packageName)
        }
    }

    /**
     * Shows the maintenance message and checks again after TIME_RECHECK_MAINTENANCE.
     */
    override fun showMaintenance(dataMaintenance: MaintenancesData) {
        // The alert has no close action; the posted recheck, not the dialog, starts the next
        // check.
        showAlert(getString(R.string.maintenance_title), dataMaintenance.message)
        // Removing first keeps a single recheck pending when maintenance is shown again, e.g. by
        // the recheck itself.
        recheckHandler.removeCallbacks(recheckMaintenance)
        recheckHandler.postDelayed(recheckMaintenance, TIME_RECHECK_MAINTENANCE)
    }

    private fun showAlert(title: String?, body: String, onClose: (() -> Unit)? = null) {
        // dismissAllowingStateLoss avoids the exception that dismissing would raise once the
        // activity has saved its state.
        alertDialog?.dismissAllowingStateLoss()
        alertDialog = AlertDialog.newInstance(title, body, onClose).also {
            it.show(supportFragmentManager, AlertDialog::class.java.simpleName)
        }
    }

    companion object {
        private const val STORE_PAGE = "https://play.google.com/store/apps/details?id="

        /**
         * Used by App's force-maintenance handler, which adds the new-task and clear-task flags.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, FirstActivity::class.java)
        }
    }
}
