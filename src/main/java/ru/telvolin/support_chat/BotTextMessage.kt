/*
 * Chat item for a bot's text message, with its layout flags and an optional agent.
 */
package ru.telvolin.support_chat

data class BotTextMessage(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val text: String,
    val isCompact: Boolean,
    val isWithName: Boolean,
    val isWithAvatar: Boolean,
    val agent: Agent?
) : ChatItem()
