/*
 * Base presenter that holds the view and the subscriptions tied to its life.
 */
package vn.com.dorsara.core.presenter

import io.reactivex.disposables.CompositeDisposable
import vn.com.dorsara.core.base.Mvp

/**
 * Presenter side of the MVP base. Subscriptions added to [compositeDisposable] end when the view
 * is destroyed.
 */
abstract class CorePresenter<V>(val view: V) : Mvp.Presenter {

    val compositeDisposable = CompositeDisposable()

    override fun onViewStart() {
    }

    override fun onViewDestroy() {
        // dispose rather than clear: the same CompositeDisposable then disposes anything added to
        // it later at once.
        compositeDisposable.dispose()
    }
}
