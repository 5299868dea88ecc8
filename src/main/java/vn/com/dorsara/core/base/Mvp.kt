/*
 * MVP base contracts. CoreActivity calls the View hooks in the order initSplashScreen, createView,
 * initPresenter, setupView, initView, and drives the Presenter from its onStart and onDestroy.
 */
package vn.com.dorsara.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Contracts of the MVP base: a View shows the screen and makes its presenter; a Presenter follows
 * the View's start and destroy.
 */
interface Mvp {

    /**
     * P is unbounded, so a view contract can name any presenter type, a nullable one included.
     */
    interface View<P> {
        /**
         * Layout that [createView] inflates by default
         */
        @get:LayoutRes
        val layoutResId: Int

        /**
         * Makes the presenter of this view; called once, after the view is created
         */
        fun initPresenter(): P

        /**
         * Runs first, before the view is created; nothing by default
         */
        fun initSplashScreen() {
        }

        /**
         * Runs once the view and the presenter exist; nothing by default
         */
        fun setupView() {
        }

        /**
         * Inflates [layoutResId] into the container's layout params without attaching it
         */
        fun createView(
            savedInstanceState: Bundle?, layoutInflater: LayoutInflater,
            container: ViewGroup?
        ): android.view.View {
            // attachToRoot is false, so the caller attaches the view itself. With a null
            // container, the root's XML layout params are not applied.
            return layoutInflater.inflate(layoutResId, container, false)
        }

        /**
         * Runs last, after [setupView]; nothing by default
         */
        fun initView() {
        }
    }

    interface Presenter {
        fun onViewStart()
        fun onViewDestroy()
    }
}
