/*
 * Suspending call that refreshes the owner's messages, passing null to refreshMessages.
 */
package ru.telvolin.support_chat

class SuspendCallContinuation3(private val owner: ChatLoadCoordinator) {

    suspend fun refresh() = owner.refreshMessages(null)
}
