/*
 * Suspends while feeding the view model's socket states into a ChatStatusCollector.
 */
package ru.telvolin.support_chat

class StateObserver(private val viewModel: ChatViewModel) {

    suspend fun observe() {
        viewModel.socketState.collect(ChatStatusCollector(viewModel))
    }
}
