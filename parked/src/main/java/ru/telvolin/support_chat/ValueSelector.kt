package ru.telvolin.support_chat

object ValueSelector : Function1<MessageItem, Any?> {
    override fun invoke(item: MessageItem): Any? {
        // The item's state is returned unchanged, typed as Any? for generic use.
        val value = item.state
        return value
    }
}
