/*
 * A client's text message as a chat item, with its delivery status and a compact flag.
 */
package ru.telvolin.support_chat

data class ClientTextMessage(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val text: String,
    val status: MessageStatus,
    val isCompact: Boolean
) : ChatItem()
