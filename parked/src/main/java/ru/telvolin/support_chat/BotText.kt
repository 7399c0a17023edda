package ru.telvolin.support_chat

/**
 * A bot message item. Unlike id and sendAt, dialogId and agent may be null.
 */
data class BotText(
    override val id: String,
    val dialogId: String?,
    override val sendAt: Long,
    override val isNew: Boolean,
    val status: MessageStatus,
    val agent: Agent?,
    val index: Int,
    val text: String,
) : ChatItem2()
