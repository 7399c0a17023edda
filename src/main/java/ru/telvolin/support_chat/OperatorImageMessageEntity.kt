/*
 * Immutable record of an operator's image message: file URL, name and size, send time, progress,
 * status, and optional operator id, avatar and name.
 */
package ru.telvolin.support_chat

data class OperatorImageMessageEntity(
    @JvmField val userKey: String,
    val id: String,
    @JvmField val dialogId: String?,
    @JvmField val slaveId: String,
    @JvmField val fileUrl: String?,
    @JvmField val fileName: String,
    @JvmField val fileSize: Long,
    @JvmField val sendAt: Long,
    @JvmField val progress: Int,
    @JvmField val isNew: Boolean,
    @JvmField val status: MessageStatus,
    @JvmField val operatorId: String?,
    @JvmField val avatarUrl: String?,
    @JvmField val operatorName: String?
)
