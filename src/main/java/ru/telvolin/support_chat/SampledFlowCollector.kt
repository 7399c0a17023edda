/*
 * Collects chat item lists sampled every 50 ms, so only the latest list in each period reaches
 * ChatItemsCollector, together with the error state.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.sample

class SampledFlowCollector(
    private val sharedFlow: SharedFlow<List<ChatItem>>,
    private val stateFlow: StateFlow<ChatError>,
    private val owner: ChatFragment,
) {
    suspend operator fun invoke() {
        sharedFlow.sample(50).collect(ChatItemsCollector(stateFlow, owner))
    }
}
