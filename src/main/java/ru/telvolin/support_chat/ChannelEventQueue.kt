/*
 * Buffers chat events in an unbounded channel and exposes them as a flow, in which each event
 * reaches one collector only.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ChannelEventQueue : ChatEventSender {
    internal val eventChannel = Channel<ChatEvent>(Channel.UNLIMITED)
    private val eventFlow = eventChannel.receiveAsFlow()

    override fun getFlow(): Flow<ChatEvent> = eventFlow

    /**
     * Discards every buffered event without suspending; tryReceive stops succeeding once the
     * channel is empty.
     */
    fun drain() {
        while (eventChannel.tryReceive().isSuccess) {
            // just skip the event
        }
    }
}
