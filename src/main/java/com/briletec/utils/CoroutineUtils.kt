package com.briletec.utils

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Starts at once on the main thread when already there (Main.immediate). */
fun CoroutineScope.launchHere(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main.immediate, block = block)

@JvmName("launchHereIn")
fun launchHere(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchHere(block)

/** Always dispatched to the main thread's queue, so it runs after the current frame of work. */
fun CoroutineScope.launchUI(block: suspend CoroutineScope.() -> Unit): Job =
    launch(Dispatchers.Main, block = block)

@JvmName("launchUIIn")
fun launchUI(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchUI(block)

/**
 * A scope bound to the view's attachment: created on first use, cancelled when the view is detached
 * from its window (a later use after that creates a fresh one).
 */
val View.viewScope: CoroutineScope
    get() {
        (getTag(VIEW_SCOPE_TAG) as? CoroutineScope)?.let { return it }
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        setTag(VIEW_SCOPE_TAG, scope)
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                if (getTag(VIEW_SCOPE_TAG) === scope) setTag(VIEW_SCOPE_TAG, null)
                scope.cancel()
            }
        })
        return scope
    }

private val VIEW_SCOPE_TAG = "com.briletec.utils.viewScope".hashCode()

/** Calls block once, when the lifecycle reaches DESTROYED. */
fun Lifecycle.onDestroy(block: () -> Unit) = addObserver(object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        removeObserver(this)
        block()
    }
})

/** Calls block on every resume while the lifecycle lives. */
fun Lifecycle.onResume(block: () -> Unit) = addObserver(object : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = block()
})
