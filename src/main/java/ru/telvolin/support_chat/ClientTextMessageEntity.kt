package ru.telvolin.support_chat

/**
 * MessageMappingCollector does not carry userKey or slaveId into TextMessage.
 */
data class ClientTextMessageEntity(
    val userKey: String,
    val id: String,
    val slaveId: String,
    val dialogId: String?,
    val text: String?,
    val sendAt: Long,
    val status: MessageStatus,
    val isNew: Boolean
)
