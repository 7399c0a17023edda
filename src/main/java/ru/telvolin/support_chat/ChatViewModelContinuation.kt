/*
 * resume suspends until the owning ChatViewModel's fetchMoreHistory completes.
 */
package ru.telvolin.support_chat

class ChatViewModelContinuation(
    private val owner: ChatViewModel
) {

    suspend fun resume() {
        owner.fetchMoreHistory()
    }
}
