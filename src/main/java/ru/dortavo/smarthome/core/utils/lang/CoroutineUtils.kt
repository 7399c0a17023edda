/*
 * Small coroutine and Flow helpers that the rest of the app calls directly. Flow operators switch
 * on nullable values, map lists, debounce and cast, while other helpers bridge flows to
 * MutableStateFlow, reach a scope's Job, switch dispatchers and race a block against a timer. The
 * continuation wrappers resume only active continuations, and a loop repeats work while its
 * context is active. None of the functions share state.
 */
package ru.dortavo.smarthome.core.utils.lang

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.selects.select

fun <T, R> Flow<T?>.flatMapNotNullLatest(
    transform: suspend (T) -> Flow<R>
): Flow<R> = transformLatest {
    // A null upstream value emits nothing, but transformLatest still cancels the previous inner
    // flow, so a null stops the last transformed flow.
    it?.let { emitAll(transform(it)) }
}

fun <T, R> Flow<List<T>>.mapList(mapper: (T) -> R): Flow<List<R>> = map { it.map(mapper) }

fun <T> stateDelegate(stateFlow: MutableStateFlow<T>): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = stateFlow.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        stateFlow.value = value
    }
}

fun <T> Flow<T>.mutableStateIn(
    scope: CoroutineScope,
    initialValue: T
): MutableStateFlow<T> = MutableStateFlow(initialValue).also {
    // Collection runs until the scope is cancelled, so a value written to the returned flow is
    // overwritten by the next upstream value.
    scope.launch { this@mutableStateIn.collect(it) }
}

/**
 * Throws IllegalArgumentException when the scope's context holds no Job.
 */
fun CoroutineScope.getContextJob(): Job = requireNotNull(coroutineContext[Job])

fun CoroutineScope.cancelChildren(cause: CancellationException? = null) =
    getContextJob().cancelChildren(cause)

fun <T> CoroutineScope.launchSuspendCatching(
    onSuccess: suspend (T) -> Unit = {},
    onFailure: suspend (Throwable) -> Unit = {},
    action: suspend () -> T
): Job = launch {
    runCatching { action() }
        .onSuccess { onSuccess(it) }
        .onFailure { if (it is CancellationException) throw it; onFailure(it) }
}

suspend fun <T> onMain(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main, block)

suspend fun <T> onIO(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.IO, block)

suspend fun <T> onDefault(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Default, block)

fun <T> Flow<T>.emitWithDebounce(
    timeoutMillis: Long
): Flow<T> {
    return channelFlow {
        // Pending delayed emission; replaced by each new upstream value
        val lastEmittedJob = AtomicReference<Job?>(null)
        collect {
            // Each value cancels the pending send, so only a value followed by timeoutMillis of
            // quiet is sent: with a 100 ms timeout, values at 0 and 50 ms yield one send at 150
            // ms.
            lastEmittedJob.get()?.cancel()
            lastEmittedJob.set(launch(Dispatchers.IO) {
                delay(timeoutMillis)
                send(it)
                // The reference is cleared only if it still holds this job, so a newer pending job
                // is kept.
                lastEmittedJob.compareAndSet(coroutineContext[Job], null)
            })
        }
    }
}

// Returns the block's result, or null if the timeout elapses first
suspend fun <T> CoroutineScope.asyncWithTimeoutOrNull(
    timeout: Duration,
    block: suspend () -> T
): T? {
    val blockJob = async {
        block()
    }
    val timerJob = async {
        delay(timeout)
        null
    }
    return try {
        // Whichever deferred finishes first wins, and if the block throws, onAwait rethrows it;
        // the finally then cancels the loser.
        select<T?> {
            blockJob.onAwait { it }
            timerJob.onAwait { null }
        }
    } finally {
        blockJob.cancel()
        timerJob.cancel()
    }
}

fun <T> CancellableContinuation<T>.cancelIfActive() {
    // The isActive check skips continuations that were already resumed or cancelled.
    if (isActive) cancel()
}

fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}

fun <T> CancellableContinuation<T>.resumeWithExceptionIfActive(exception: Throwable) {
    if (isActive) resumeWithException(exception)
}

// Repeats the block while the context is active, pausing at least 100 ms between runs
suspend fun CoroutineContext.invokeCycle(delay: Long, block: suspend () -> Unit) {
    while (isActive) {
        block()
        // The pause is clamped, so a delay of 20 waits 100 ms; activity is read from the receiver
        // context, not necessarily the caller's.
        delay(delay.coerceAtLeast(100))
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Flow<T?>.cast(): Flow<T> = this as Flow<T>
