/*
 * Carries a loading, error and content state stream, with operators that transform only the
 * content and copy the progress flag and error unchanged. contentFlow reduces states to distinct
 * non-null content.
 */
package ru.dortavo.smarthome.core.ui.content

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

interface ContentHolder<T> {
    val state: Flow<ContentState<T>>
    /**
     * Drops states with null content and repeats of equal content, so a progress-only update emits
     * nothing here.
     */
    val contentFlow: Flow<T>
        get() = state
            .mapNotNull { it.content }
            .distinctUntilChanged()
}

/**
 * The mapper runs only when content is non-null; otherwise null content passes through with the
 * same flag and error.
 */
fun <T, R> Flow<ContentState<T>>.mapContent(mapper: suspend (T) -> R): Flow<ContentState<R>> =
    map { state ->
        ContentState(
            isInProgress = state.isInProgress,
            error = state.error,
            content = state.content?.let { mapper(it) }
        )
    }

/**
 * transformLatest cancels the running inner collection when a new upstream state arrives, so only
 * the newest content's flow is followed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<ContentState<T>>.flatMapLatestContent(mapper: suspend (T) -> Flow<R>): Flow<ContentState<R>> =
    transformLatest { state ->
        val content = state.content
        if (content == null) {
            emit(
                ContentState(
                    isInProgress = state.isInProgress,
                    error = state.error,
                    content = null
                )
            )
        } else {
            // Each item of this inner flow reuses the flag and error captured from this upstream
            // state.
            val contentFlow = mapper(content)
            emitAll(
                contentFlow.map { newContent ->
                    ContentState(
                        isInProgress = state.isInProgress,
                        error = state.error,
                        content = newContent
                    )
                }
            )
        }
    }

/**
 * Like mapContent, but the mapper also receives the progress flag.
 */
fun <T, R> Flow<ContentState<T>>.mapContentAndProgress(mapper: suspend (T, Boolean) -> R): Flow<ContentState<R>> =
    map { state ->
        ContentState(
            isInProgress = state.isInProgress,
            error = state.error,
            content = state.content?.let { mapper(it, state.isInProgress) }
        )
    }
