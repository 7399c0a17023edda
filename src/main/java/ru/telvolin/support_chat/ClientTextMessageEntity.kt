/*
 * Holds one client text message: the user key, its ids, the optional dialog and text, the send
 * time, the delivery status and a new flag.
 */
package ru.telvolin.support_chat

data class ClientTextMessageEntity(
    @JvmField val userKey: String,
    @JvmField val id: String,
    @JvmField val slaveId: String,
    @JvmField val dialogId: String?,
    @JvmField val text: String?,
    @JvmField val sendAt: Long,
    @JvmField val status: MessageStatus,
    @JvmField val isNew: Boolean
)
