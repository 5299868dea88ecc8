package vn.seldevia

import android.app.Application
import android.content.Intent
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import com.galratix.android.lib.auth.Config
import com.galratix.android.lib.auth.DMMAuthSDK
import timber.log.Timber
import vn.seldevia.api.Api
import vn.seldevia.api.ApiConfig
import vn.seldevia.ui.first.FirstActivity
import vn.seldevia.util.Utilities

/**
 * Creates and joins what the screens expect to be ready: device UUID, analytics, the account SDK,
 * the API's error and maintenance handling, and in debug builds the HTTP inspector and test API.
 */
open class App : Application(), Configuration.Provider {

    /**
     * WorkManager (the purchase retry worker) starts on first use with this configuration where no
     * startup provider has initialised it (the manifest's InitializationProvider does on a device).
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.DEBUG) {
            Timber.plant(Timber.DebugTree())
        }

        Utilities.generalInit(this)
        AnalyticsTracker.initFirebaseAnalytics(this)
        AppsFlyerLib.getInstance().init(BuildConfig.APPSFLYER_DEV_KEY, null, this)

        DMMAuthSDK.init(
            Config(
                clientID = BuildConfig.DMM_CLIENT_ID,
                clientSecret = BuildConfig.DMM_CLIENT_SECRET,
                redirectUri = BuildConfig.DMM_REDIRECT_URI,
                secretKey = BuildConfig.DMM_SECRET_KEY,
                appPackageName = BuildConfig.APPLICATION_ID,
                resumeLoginClassName = FirstActivity::class.java.name,
            )
        )

        Api.cacheDir = cacheDir.path
        ApiConfig.defaultErrorMessage = getString(R.string.default_error_message)
        // A 503 after the splash checks (force maintenance) brings the splash screen back.
        ApiConfig.onForceMaintenanceHandler = {
            startActivity(
                FirstActivity.createIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        if (BuildConfig.DEBUG) {
            Api.chuckLoggingInit(this)
            Api.setApiTest(this)
        }
    }
}
