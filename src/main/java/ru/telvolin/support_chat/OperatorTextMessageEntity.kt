/*
 * Immutable record of an operator's text message, with its dialog and sender ids, send time, new
 * flag, status and optional operator details.
 */
package ru.telvolin.support_chat

data class OperatorTextMessageEntity(
    @JvmField val userKey: String,
    val id: String,
    @JvmField val dialogId: String?,
    @JvmField val slaveId: String,
    @JvmField val text: String,
    @JvmField val sendAt: Long,
    @JvmField val isNew: Boolean,
    @JvmField val status: MessageStatus,
    @JvmField val operatorId: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val operatorName: String?
)
