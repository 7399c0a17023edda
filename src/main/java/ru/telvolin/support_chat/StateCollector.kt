/*
 * Combines the adapter's document clicks with the view model's connection state. Each pair goes to
 * ConnectionStateFilter2, then PairUnwrappingCollector2, then DocumentClickCollector. collectState
 * suspends while the combined flow runs.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

class StateCollector(
    private val owner: ChatFragment
) {
    suspend fun collectState() {
        val pairUnwrappingCollector2 = PairUnwrappingCollector2(DocumentClickCollector(owner))
        val connectionStateFilter = ConnectionStateFilter2(pairUnwrappingCollector2)
        val sharedFlow = owner.adapter.documentClickFlow.asSharedFlow()
        val stateFlow = owner.viewModel.connectionState
        // combine waits for one value from each flow, then emits again whenever either flow
        // changes.
        val combined = sharedFlow.combine(stateFlow) { check, status -> PairZipper(check as AbstractBooleanCheck, status).zip() }
        combined.collect(connectionStateFilter)
    }
}
