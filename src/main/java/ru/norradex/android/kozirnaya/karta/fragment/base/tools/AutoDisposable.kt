/*
 * Collects RxJava subscriptions and disposes them all when the bound Lifecycle reaches ON_DESTROY.
 * bind must run before addDisposable, which otherwise throws NotImplementedError.
 */
package ru.norradex.android.kozirnaya.karta.fragment.base.tools

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import logging.Logger

class AutoDisposable : LifecycleObserver {
    lateinit var compositeDisposable: CompositeDisposable

    fun addDisposable(disposable: Disposable) {
        if (!::compositeDisposable.isInitialized) {
            throw NotImplementedError("must bind AutoDisposable to a Lifecycle first")
        }
        compositeDisposable.add(disposable)
    }

    fun bind(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        compositeDisposable = CompositeDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.log("Lifecycle.Event.ON_DESTROY")
        // A disposed CompositeDisposable immediately disposes anything added to it later, so
        // subscriptions added after destroy are cancelled at once.
        compositeDisposable.dispose()
    }
}
