package ru.telvolin.support_chat

import kotlinx.coroutines.channels.trySendBlocking

/**
 * Per-message progress forwarder: sends the progress of [source] to the event channel.
 */
private class ChannelForwarder(
    private val channelHolder: ChatSocketListener,
    private val source: ClientImageMessage
) : (Progress) -> Unit {
    /**
     * trySendBlocking blocks this thread while the channel is full. Its result is ignored, so an
     * event for a closed channel is dropped.
     */
    override fun invoke(upload: Progress) {
        channelHolder.eventChannel.trySendBlocking(
            element = DownloadProgressEvent(
                messageId = source.id,
                progress = upload.value
            )
        )
    }
}
