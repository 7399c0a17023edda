/*
 * Builds and reshapes ContentState values (progress flag, error, content) from Results, flows and
 * suspend calls. asContentState starts from an in-progress state and folds each emission, carrying
 * the last non-null content forward so an error can still show earlier data. The scope overload
 * shares that as a StateFlow. wrapWithState emits in-progress and then one final state. onError,
 * errors and removeContentOnError observe or reshape states downstream.
 */
package ru.dortavo.smarthome.core.ui.content

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Action runs only on non-null content; progress and error pass through unchanged.
 */
fun <T, R> ContentState<T>.mapContent(action: (T) -> R): ContentState<R> {
    return ContentState(
        isInProgress = isInProgress,
        error = error,
        content = content?.let(action)
    )
}

fun <T, R> ContentState<T>.mapContentAndProgress(action: (T, Boolean) -> R): ContentState<R> {
    return ContentState(
        isInProgress = isInProgress,
        error = error,
        content = content?.let { action(it, isInProgress) }
    )
}

/**
 * Either branch clears the progress flag; a failure is also logged.
 */
fun <T> Result<T>.asState(): ContentState<T> {
    return fold(
        onSuccess = { ContentState(isInProgress = false, error = null, content = it) },
        onFailure = {
            Timber.e(it)
            ContentState(isInProgress = false, error = it, content = null)
        }
    )
}

fun <T> Flow<T>.asContentState(): Flow<ContentState<T>> {
    return map<T, ContentState<T>> { ContentState(isInProgress = false, error = null, content = it) }
        .catch { emit(ContentState(isInProgress = false, error = it, content = null)) }
        // Keep the last known content when a new state arrives without any
        .runningFold(ContentState(isInProgress = true, error = null, content = null)) { prev, current ->
            if (current.content == null && prev.content != null) {
                // Example: content A, then a caught error with null content, yields error plus A.
                current.copy(content = prev.content)
            } else {
                current
            }
        }
}

/**
 * Upstream collection stops 1000 ms after the last subscriber leaves.
 */
fun <T> Flow<T>.asContentState(scope: CoroutineScope): StateFlow<ContentState<T>> {
    return asContentState().stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(1000),
        initialValue = ContentState(isInProgress = true, error = null, content = null)
    )
}

/**
 * Emits exactly two states: in-progress, then the action's success or failure.
 */
fun <T> wrapWithState(action: suspend () -> T): Flow<ContentState<T>> = flow {
    emit(ContentState(isInProgress = true, error = null, content = null))

    action.runCatching {
        invoke()
    }.onFailure { if (it is CancellationException) throw it } // never swallow coroutine cancellation
        .asState()
        .let { emit(it) }
}

fun <T> Flow<ContentState<T>>.onError(action: suspend (Throwable) -> Unit): Flow<ContentState<T>> {
    return onEach {
        val error = it.error
        if (error != null) {
            action(error)
        }
    }
}

/**
 * Equal consecutive errors are reported once.
 */
fun <T> Flow<ContentState<T>>.errors(): Flow<Throwable> {
    return map { it.error }
        .filterNotNull()
        .distinctUntilChanged()
}

/**
 * Undoes the content carry-forward from asContentState whenever an error is present.
 */
fun <T> Flow<ContentState<T>>.removeContentOnError(): Flow<ContentState<T>> {
    return map { state ->
        if (state.content != null && state.error != null) state.copy(content = null) else state
    }
}
