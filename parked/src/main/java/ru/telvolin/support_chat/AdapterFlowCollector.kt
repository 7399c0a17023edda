package ru.telvolin.support_chat

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

class AdapterFlowCollector(private val host: ChatFragment) {
    suspend operator fun invoke() {
        // combine emits only after both flows have emitted, then again whenever either changes.
        host.adapter.setMessages.asSharedFlow().combine(
            host.viewModel.connectionState,
            ::Pair
        ).collect(
            NoInternetFilterCollector(
                PairUnwrappingCollector(
                    ImageClickCollector(host)
                )
            )
        )
    }
}
