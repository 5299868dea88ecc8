/*
 * Base activity that runs the Mvp.View hooks from onCreate and forwards start and destroy to the
 * presenter.
 */
package vn.com.dorsara.core.view

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import vn.com.dorsara.core.base.Mvp

/**
 * Activity side of the MVP base. The presenter is made in onCreate and follows the activity's
 * start and destroy. P may be a nullable presenter type.
 */
abstract class CoreActivity<P : Mvp.Presenter?> : AppCompatActivity(), Mvp.View<P> {

    /**
     * A nullable holder, so the field can exist before onCreate; presenter casts it to P.
     */
    private var currentPresenter: P? = null

    /**
     * The presenter made by [initPresenter]; only set once onCreate has run
     */
    @Suppress("UNCHECKED_CAST")
    val presenter: P
        get() = currentPresenter as P

    /**
     * Left to each activity (or its view contract), so that its `super.setupView()` names one
     * implementation
     */
    abstract override fun setupView()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before the activity's own onCreate.
        initSplashScreen()
        super.onCreate(savedInstanceState)
        // The content frame is passed as container so createView gets parent layout params.
        // inflate does not attach the view; setContentView does.
        setContentView(
            createView(savedInstanceState, layoutInflater, findViewById<ViewGroup>(android.R.id.content))
        )
        currentPresenter = initPresenter()
        setupView()
        initView()
    }

    override fun onStart() {
        super.onStart()
        presenter?.onViewStart()
    }

    override fun onDestroy() {
        // onViewDestroy runs before super.onDestroy, so the presenter's subscriptions end before
        // the activity finishes being destroyed.
        presenter?.onViewDestroy()
        super.onDestroy()
    }
}
