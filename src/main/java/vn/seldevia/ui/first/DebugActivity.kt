/*
 * Debug settings screen that lets a tester override the web domain and the API base URL. setupView
 * fills two fields from local storage, or from default URLs when nothing is stored. Save keeps
 * each value only if it is a network URL, then applies the API setting and opens the first screen.
 * Reset stores the defaults and opens the first screen. Both paths mark the debug first run before
 * navigating.
 */
package vn.seldevia.ui.first

import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import android.widget.Button
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import vn.com.dorsara.core.view.CoreActivity
import vn.seldevia.AppActivityNavigator
import vn.seldevia.R
import vn.seldevia.api.Api
import vn.seldevia.data.DbLocal

class DebugActivity : CoreActivity<DebugPresenter>(), DebugViewContract {

    /**
     * Initialize the splash screen
     */
    override fun initSplashScreen() {
        installSplashScreen()
    }

    /**
     * Initialize UI
     */
    override fun setupView() {
        supportActionBar?.hide()
        super.setupView()

        val btnSave = findViewById<Button>(R.id.btn_save_setting)
        val btnReset = findViewById<Button>(R.id.btn_reset)
        val edtDomain = findViewById<EditText>(R.id.edt_setting_domain)
        val edtApi = findViewById<EditText>(R.id.edt_setting_api)

        val currentDomain = DbLocal(this).domainTest
        val currentApi = DbLocal(this).apiTest

        // An empty stored value means no override has been saved yet, so the default URL is shown
        // instead.
        if(currentDomain.isNotEmpty()){
            edtDomain.setText(currentDomain)
        }else{
            edtDomain.setText("https://game.example/")
        }

        if(currentApi.isNotEmpty()){
            edtApi.setText(currentApi)
        }else{
            edtApi.setText("https://api.game.example/api/")
        }

        btnSave.setOnClickListener {
            // Trimming lets a pasted URL with stray spaces still pass the network-URL check.
            val domain = edtDomain.text.trim().toString()
            val api = edtApi.text.trim().toString()

            // isNetworkUrl accepts only http or https URLs. An invalid entry is skipped silently,
            // and the previously stored value stays.
            if (URLUtil.isNetworkUrl(domain)){
                DbLocal(this).saveDomainTest(domain)
            }

            if (URLUtil.isNetworkUrl(api)){
                DbLocal(this).saveApiTest(api)
            }

            // This runs after both saves, so whatever is now stored is in place before the API
            // setting is applied.
            Api.setApiTest(this)
            gotoFirstScreen()
        }

        btnReset.setOnClickListener {
            // Reset writes the defaults instead of clearing them, so the next setupView shows the
            // same URLs either way.
            DbLocal(this).saveDomainTest("https://game.example/")
            DbLocal(this).saveApiTest("https://api.game.example/api/")
            gotoFirstScreen()
        }
    }

    /**
     * Initialize the presenter for this view
     */
    override fun initPresenter(): DebugPresenter {
        return DebugPresenter(this)
    }

    /**
     * Return layout id to inflate the xml layout
     * Which located at [R.layout]
     */
    @get:LayoutRes
    override val layoutResId: Int
        get() = R.layout.activity_debug

    private fun gotoFirstScreen() {
        DbLocal(this).saveAppDebugFirstRun()
        AppActivityNavigator.gotoFirstScreen(this)
    }

    companion object {
        /**
         * Intent that clears the activities above this one from the back stack
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, DebugActivity::class.java)
            // With CLEAR_TOP, an existing DebugActivity in the task is brought forward and the
            // activities above it are closed, instead of a new copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

}
