/*
 * Offers EmptyHandler.INSTANCE to the view model's one-shot events with tryEmit, whose result is
 * ignored.
 */
package ru.telvolin.support_chat

class ChatEventEmitter(private val presenter: ChatViewModel) {
    suspend fun emit() {
        presenter.oneShotEvents.tryEmit(EmptyHandler.INSTANCE)
    }
}
