/*
 * Checks CoreActivity's creation order and how its presenter follows the lifecycle. onCreate must
 * call initSplashScreen, initPresenter, setupView and initView in that order, and setupView must
 * find both the presenter and the inflated layout. ScreenActivity logs each step to steps, and
 * ScreenPresenter logs every view start and the final destroy. The presenter's compositeDisposable
 * must stay live through stop and restart and be disposed only on destroy.
 */
package vn.com.dorsara.core.view

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import vn.com.dorsara.core.base.Mvp
import vn.com.dorsara.core.presenter.CorePresenter

/**
 * Shaped like the app's screens: a contract that overrides the View defaults and calls super, and
 * an activity of a nullable presenter type.
 */
interface ScreenContract : Mvp.View<ScreenPresenter?> {
    override fun setupView() {
        super.setupView()
    }

    override fun createView(savedInstanceState: Bundle?, layoutInflater: LayoutInflater, container: ViewGroup?): View {
        return super.createView(savedInstanceState, layoutInflater, container)
    }
}

/**
 * The presenter's type is nullable, to check that CorePresenter accepts a nullable contract type.
 */
class ScreenPresenter(view: ScreenContract?) : CorePresenter<ScreenContract?>(view) {
    val steps = ArrayList<String>()

    override fun onViewStart() {
        super.onViewStart()
        // super runs first and destroy logs before super, so each step is logged around the base
        // class's own work.
        steps += "start"
    }

    override fun onViewDestroy() {
        steps += "destroy"
        super.onViewDestroy()
    }
}

class ScreenActivity : CoreActivity<ScreenPresenter?>(), ScreenContract {
    val steps = ArrayList<String>()

    /**
     * A platform layout that contains text1, which setupView looks up to prove the layout was
     * already set.
     */
    override val layoutResId: Int
        get() = android.R.layout.simple_list_item_1

    override fun initSplashScreen() {
        // An AppCompat theme with an action bar, set before the layout exists; the test checks
        // that supportActionBar is not null.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar)
        steps += "splash"
    }

    override fun initPresenter(): ScreenPresenter {
        steps += "presenter"
        return ScreenPresenter(this)
    }

    override fun setupView() {
        super.setupView()
        // Logs whether the presenter and text1 exist at this point; after a normal create this
        // gives "setup:true:true".
        steps += "setup:" + (presenter != null) + ":" + (findViewById<TextView>(android.R.id.text1) != null)
    }

    override fun initView() {
        steps += "init"
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreActivityTest {

    @Test
    fun activityBuildsItsScreenAndThePresenterFollowsStartAndDestroy() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).create()
        val activity = controller.get()
        assertEquals(listOf("splash", "presenter", "setup:true:true", "init"), activity.steps)
        assertNotNull(activity.supportActionBar)

        val presenter = activity.presenter!!
        // A live subscription is added so the test can show that stop leaves it alone and destroy
        // disposes it.
        val subscription = io.reactivex.subjects.PublishSubject.create<Int>().subscribe()
        presenter.compositeDisposable.add(subscription)
        assertTrue(presenter.steps.isEmpty())

        // start and restart each lead to onStart, so two "start" entries appear. pause and stop
        // log nothing.
        controller.start().resume().pause().stop().restart()
        assertEquals(listOf("start", "start"), presenter.steps)
        assertFalse(subscription.isDisposed)

        controller.stop().destroy()
        assertEquals(listOf("start", "start", "destroy"), presenter.steps)
        assertTrue(subscription.isDisposed)
    }
}
