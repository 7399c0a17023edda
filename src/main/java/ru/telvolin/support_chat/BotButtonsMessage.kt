/*
 * Chat item that carries a bot's button list, which may be null.
 */
package ru.telvolin.support_chat

data class BotButtonsMessage(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val buttons: List<BotButton>?
) : ChatItem()
