/*
 * Joins image clicks from the adapter with the view model's connection state and hands each pair
 * down a chain of collectors. The chain is NoInternetFilterCollector, then
 * PairUnwrappingCollector, then ImageClickCollector for the host fragment.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

class AdapterFlowCollector(private val host: ChatFragment) {
    suspend operator fun invoke() {
        // combine emits only after both flows have produced a value. From then on, a change on
        // either side pairs it with the latest value of the other. The cast throws if a click
        // value is not an AbstractBooleanCheck.
        host.adapter.imageClickFlow.asSharedFlow().combine(
            host.viewModel.connectionState
        ) { check, status -> CombinePairLambda(check as AbstractBooleanCheck, status) }.collect(
            NoInternetFilterCollector(
                PairUnwrappingCollector(
                    ImageClickCollector(host)
                )
            )
        )
    }
}
