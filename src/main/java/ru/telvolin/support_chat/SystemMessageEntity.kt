package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

/**
 * Rows are scoped by userKey; dialogId may be absent.
 */
data class SystemMessageEntity(
    val userKey: String,
    val id: String,
    val slaveId: String,
    val dialogId: String?,
    val sendAt: Long,
    val commandType: CommandType,
    val isNew: Boolean,
)
