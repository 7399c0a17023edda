package ru.telvolin.support_chat

/**
 * Same fields as the operator image entity, with text in place of file data.
 */
data class OperatorTextMessageEntity(
    val userKey: String,
    val id: String,
    val dialogId: String?,
    val slaveId: String,
    val text: String,
    val sendAt: Long,
    val isNew: Boolean,
    val status: MessageStatus,
    val operatorId: String?,
    val avatarUrl: String?,
    val operatorName: String?
)
