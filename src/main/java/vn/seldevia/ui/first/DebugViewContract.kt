package vn.seldevia.ui.first

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import vn.com.dorsara.core.base.Mvp

/**
 * Expose a bridge for Logic layer to communicate with the UI layer
 *
 */
interface DebugViewContract : Mvp.View<DebugPresenter> {
    /**
     * Initialize the splash screen
     */
    override fun initSplashScreen() {
        // Each override here only delegates to the Mvp.View default, so implementers keep that
        // behaviour unless they override again, as DebugActivity does.
        super.initSplashScreen()
    }



    /**
     * Initialize UI
     */
    override fun setupView() {
        super.setupView()
    }

    /**
     * Returns whatever view the Mvp.View default builds from the inflater and container.
     */
    override fun createView(
            savedInstanceState: Bundle?, layoutInflater: LayoutInflater,
            container: ViewGroup?
    ): View {
        return super.createView(savedInstanceState, layoutInflater, container)
    }

    override fun initView() {
        super.initView()
    }
}
