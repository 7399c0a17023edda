package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

/**
 * Системное сообщеение
 */
internal data class SystemMessage(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val commandType: CommandType
) : ChatItem()
