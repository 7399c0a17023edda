/*
 * Forwards each progress value it receives to the owner's event channel as an operator image
 * progress event, tagged with the file message's id.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

private class EventChannelSender(
    private val owner: ChatSocketListener,
    private val params: OperatorFileMessage
) : ((Progress) -> Unit) {
    override fun invoke(p: Progress) {
        with(owner) {
            // trySendBlocking blocks the calling thread while the channel is full, and its result
            // is not checked.
            eventChannel.trySendBlocking(
                OperatorImageProgress(
                    messageId = params.id,
                    progress = p
                )
            )
        }
    }
}
