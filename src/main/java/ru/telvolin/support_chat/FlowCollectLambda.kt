/*
 * Collects the chat marker flow and passes each value to a ChatEventLauncher built from the
 * caller's scope and the repository.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectLambda(
    private val flow: Flow<ChatMarker>,
    private val database: ChatRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until the flow completes or collection throws.
        flow.collect(ChatEventLauncher(coroutineScope, database))
    }
}
