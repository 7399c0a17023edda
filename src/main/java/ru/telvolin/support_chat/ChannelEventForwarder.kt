/*
 * Turns each progress callback into a document-progress event for the parent file and sends it on
 * the listener's event channel.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

class ChannelEventForwarder(
    private val channelOwner: ChatSocketListener,
    private val parent: FileItem,
) : (Progress) -> Unit {

    override fun invoke(p: Progress) {
        val value = p.value
        // Blocks the calling thread until the channel accepts the event.
        @Suppress("EXPERIMENTAL_API_USAGE")
        channelOwner.eventChannel.trySendBlocking(ClientDocProgress(messageId = parent.id, progress = Progress(value)))
    }
}
