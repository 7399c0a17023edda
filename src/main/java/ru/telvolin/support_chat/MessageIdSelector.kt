/*
 * Selects a chat item's id, returned as Any.
 */
package ru.telvolin.support_chat

object MessageIdSelector : (ChatItem) -> Any {
    override fun invoke(it: ChatItem): Any {
        return it.id
    }
}
