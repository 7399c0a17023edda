/*
 * Collects chat error values until the collecting coroutine is cancelled, since a StateFlow never
 * completes, passing each to a new ScrollListenerToggleCoroutine built on the shared flag,
 * fragment and scroll listener.
 */
package ru.telvolin.support_chat

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class CollectFlowCoroutine(
    private val flow: StateFlow<ChatError>,
    private val flag: Ref.BooleanRef,
    private val viewModelState: ChatFragment,
    private val eventHandler: ChatScrollListener
) {
    suspend fun start() {
        flow.onEach {
        ScrollListenerToggleCoroutine(
            flag,
            viewModelState,
            eventHandler
        ).invoke(it)
    }.collect()
    }
}
