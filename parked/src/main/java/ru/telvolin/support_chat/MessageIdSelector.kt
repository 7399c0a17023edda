package ru.telvolin.support_chat

/**
 * Keys an item by its id alone, so equal ids give equal keys.
 */
object MessageIdSelector : (MessageItem) -> Any {
    override fun invoke(it: MessageItem): Any {
        return it.id
    }
}
