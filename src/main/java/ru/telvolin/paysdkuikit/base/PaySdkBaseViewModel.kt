/*
 * Ties RxJava subscriptions to the ViewModel's life. untilCleared adds a subscription to one
 * CompositeDisposable and hands it back, and onCleared disposes all of them.
 */
package ru.telvolin.paysdkuikit.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** A ViewModel whose subscriptions end when it is cleared. */
open class PaySdkBaseViewModel : ViewModel(), LifecycleObserver {

    private val disposables = CompositeDisposable()

    fun untilCleared(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    /**
     * Both forms compile to untilCleared(Disposable) on the JVM, so the extension needs another
     * JVM name.
     */
    @JvmName("untilClearedExt")
    fun Disposable.untilCleared(): Disposable = untilCleared(this)

    public override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
