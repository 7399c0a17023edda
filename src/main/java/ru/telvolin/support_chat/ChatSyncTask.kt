package ru.telvolin.support_chat

import kotlinx.coroutines.cancel

/** Stops the chat session: its event collection ends and the connection is stopped. */
class ChatSyncTask(private val repository: ChatRepository) {
    fun run() {
        repository.scope.cancel()
        repository.chatNetworkSource.stop()
    }
}
