/*
 * Chat item that holds an operator's text, plus flags for compact layout and for showing the name
 * and avatar.
 */
package ru.telvolin.support_chat

data class OperatorTextMessage(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val text: String,
    val isCompact: Boolean,
    val isWithName: Boolean,
    val isWithAvatar: Boolean,
    val agent: Agent?,
) : ChatItem()
