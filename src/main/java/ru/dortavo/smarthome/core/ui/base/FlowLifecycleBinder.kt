/*
 * Gives a lifecycle owner helpers that collect flows and run suspend work inside its
 * lifecycleScope, so the coroutines end when that scope is cancelled. Every collect helper funnels
 * into safeCollect, which routes upstream flow errors to a handler that defaults to onError and
 * its Timber log. The collectWhen and collectLaunched variants return their Job and differ in
 * whether collection pauses or runs freely. The collectOn variants go through collectOnLifecycle
 * and return nothing. An implementer supplies only lifecycleOwner.
 */
package ru.dortavo.smarthome.core.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

interface FlowLifecycleBinder : CoroutineScope {
    val lifecycleOwner: LifecycleOwner
    /**
     * Because this context is the lifecycleScope context, a launch made with the binder as
     * receiver is cancelled when the owner is destroyed.
     */
    override val coroutineContext: CoroutineContext get() = lifecycleOwner.lifecycleScope.coroutineContext
    val scope: LifecycleCoroutineScope get() = lifecycleOwner.lifecycleScope

    /**
     * catch only sees exceptions from upstream of it, so an exception thrown by action itself
     * propagates out of collect instead of reaching onError.
     */
    suspend fun <T> Flow<T>.safeCollect(
        action: suspend (value: T) -> Unit = {},
        onError: (Throwable) -> Unit = ::onError
    ) {
        catch { throwable -> onError(throwable) }
            .collect { value -> action(value) }
    }

    /**
     * Every overload without its own onError falls back to this handler, and implementers may
     * override it.
     */
    fun onError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun <T> Flow<T>.collectWhenStarted(action: suspend (value: T) -> Unit): Job =
        collectWhenStarted(action, ::onError)

    fun <T> Flow<T>.collectWhenStarted(
        action: suspend (value: T) -> Unit,
        onError: (Throwable) -> Unit
    ): Job =
        scope.launchWhenStarted {
            safeCollect(action, onError)
        }

    fun <T> Flow<T>.collectWhenResumed(action: suspend (value: T) -> Unit): Job =
        collectWhenResumed(action, ::onError)

    fun <T> Flow<T>.collectWhenResumed(
        action: suspend (value: T) -> Unit,
        onError: (Throwable) -> Unit
    ): Job =
        scope.launchWhenResumed {
            safeCollect(action, onError)
        }

    fun <T> Flow<T>.collectLaunched(
        action: suspend (value: T) -> Unit
    ): Job =
        collectLaunched(action, ::onError)

    fun <T> Flow<T>.collectLaunched(
        action: suspend (value: T) -> Unit,
        onError: (Throwable) -> Unit
    ): Job = scope.launch {
        safeCollect(action, onError)
    }

    fun <T> Flow<T>.collectOnLifecycle(
        state: Lifecycle.State,
        action: suspend (value: T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        scope.launch {
            // repeatOnLifecycle cancels the block when the owner drops below state and starts it
            // again when the owner returns to it, so a cold flow is collected from its beginning
            // each time. It returns only once the owner is destroyed, which is why it runs inside
            // a launch.
            lifecycleOwner.repeatOnLifecycle(state) {
                safeCollect(action, onError)
            }
        }
    }

    /**
     * A null onError is replaced with the default onError, which lets callers pass the flow first
     * and the action as a trailing lambda.
     */
    fun <T> collectOnCreate(
        flow: Flow<T>,
        onError: ((Throwable) -> Unit)? = null,
        action: suspend (value: T) -> Unit,
    ) = flow.collectOnCreate(action, onError ?: ::onError)

    fun <T> collectOnStart(
        flow: Flow<T>,
        onError: ((Throwable) -> Unit)? = null,
        action: suspend (value: T) -> Unit,
    ) = flow.collectOnStart(action, onError ?: ::onError)

    fun <T> collectOnResume(
        flow: Flow<T>,
        onError: ((Throwable) -> Unit)? = null,
        action: suspend (value: T) -> Unit,
    ) = flow.collectOnResume(action, onError ?: ::onError)

    fun <T> Flow<T>.collectOnCreate(action: suspend (value: T) -> Unit) {
        collectOnCreate(action, ::onError)
    }

    fun <T> Flow<T>.collectOnCreate(
        action: suspend (value: T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        collectOnLifecycle(Lifecycle.State.CREATED, action, onError)
    }

    fun <T> Flow<T>.collectOnStart(action: suspend (value: T) -> Unit) {
        collectOnStart(action, ::onError)
    }

    fun <T> Flow<T>.collectOnStart(
        action: suspend (value: T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        collectOnLifecycle(Lifecycle.State.STARTED, action, onError)
    }

    fun <T> Flow<T>.collectOnResume(action: suspend (value: T) -> Unit) {
        collectOnResume(action, ::onError)
    }

    fun <T> Flow<T>.collectOnResume(
        action: suspend (value: T) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        collectOnLifecycle(Lifecycle.State.RESUMED, action, onError)
    }

    /**
     * Launches in the receiver scope, which need not be the lifecycle scope. onSuccess runs only
     * when action returns a value. Any failure other than cancellation goes to onFailure; for
     * example, an IOException from action is logged through onError by default.
     */
    fun <T> CoroutineScope.launchSuspendCatching(
        onSuccess: suspend (value: T) -> Unit = {},
        onFailure: suspend (throwable: Throwable) -> Unit = { onError(it) },
        action: suspend () -> T
    ): Job = launch {
        runCatching { action() }
            // cancellation must propagate instead of being reported as a failure
            .onFailure { if (it is CancellationException) throw it }
            .onSuccess { onSuccess(it) }
            .onFailure { throwable -> onFailure(throwable) }
    }
}
