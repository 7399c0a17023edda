package ru.telvolin.support_chat

object ChannelEventQueueProvider : () -> Any? {

    override fun invoke(): Any? {
        // Each call returns a new ChannelEventQueue instance.
        return ChannelEventQueue()
    }
}
