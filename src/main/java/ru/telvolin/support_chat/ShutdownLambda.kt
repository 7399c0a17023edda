/*
 * Stops the network source, runs performOnIo, and then cancels the repository scope, always in
 * that order.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.cancel

class ShutdownLambda(private val owner: ChatRepository) {
    suspend operator fun invoke() {
        owner.chatNetworkSource.stop()
        owner.performOnIo()
        owner.scope.cancel()
    }
}
