/*
 * Suspending block that collects the view model's observed message flow into a ListFlowCollector,
 * suspending while it collects.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class ObserveFlowLambda(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messages = viewModel.watchMessagesUseCase.observeMessages()
        messages.collect(ListFlowCollector(viewModel))
    }
}
