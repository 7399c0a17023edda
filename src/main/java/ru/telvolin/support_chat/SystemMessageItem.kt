package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

/**
 * Системное сообщеение
 */
data class SystemMessageItem(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val commandType: CommandType
) : ChatItem()
