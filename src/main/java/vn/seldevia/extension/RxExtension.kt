/*
 * Rx helpers that subscribe API singles with an ApiCallListener built by a block, and that move
 * work onto the IO scheduler. dispatchAndSubscribe switches no threads, so a caller chains
 * dispatchToIoThread first.
 */
package vn.seldevia.extension

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import vn.com.dorsara.core.presenter.CorePresenter
import vn.seldevia.api.ApiCallListener

/**
 * Subscribes an ApiCallListener set up by the given block (its success, maintenance, error,
 * logout and hide-loading handlers).
 */
fun <T> Single<T>.dispatchAndSubscribe(listener: ApiCallListener<T>.() -> Unit): Disposable =
    subscribeWith(ApiCallListener<T>().apply(listener))

/**
 * As above, for a presenter: the subscription ends when its view is destroyed.
 */
fun <T> CorePresenter<*>.dispatchAndSubscribe(single: Single<T>, listener: ApiCallListener<T>.() -> Unit) {
    // Adding to compositeDisposable ties the call to onViewDestroy; a call added after the view is
    // destroyed is disposed at once.
    compositeDisposable.add(single.dispatchAndSubscribe(listener))
}

/**
 * Works on the IO thread and delivers on the main thread.
 */
fun <T> Single<T>.dispatchToIoThread(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
