package ru.telvolin.support_chat

object InactivePredicate : Function1<MessageItem, Boolean> {
    public override operator fun invoke(item: MessageItem): Boolean {
        // Only an explicit false matches; a null isActive does not.
        return (item.isActive == false)
    }
}
