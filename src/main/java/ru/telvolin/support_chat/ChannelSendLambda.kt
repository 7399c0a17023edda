/*
 * Forwards each upload progress value for a file message, tagged with its id, to the socket
 * listener's event channel as an operator document progress event.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

class ChannelSendLambda(private val chatViewModel: ChatSocketListener, private val channelHolder: FileMessage) :
    Function1<Progress, Unit> {
    override fun invoke(progress: Progress) {
        val chatEventToSend = OperatorDocProgress(channelHolder.id, progress.value)
        chatViewModel.eventChannel.trySendBlocking(chatEventToSend)
    }
}
