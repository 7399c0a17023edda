/*
 * One message's user key, ids, source and send time, exposed as Java fields.
 */
package ru.telvolin.support_chat

data class CommonMessageEntity(
    @JvmField val userKey: String,
    @JvmField val id: String,
    @JvmField val slaveId: String,
    @JvmField val messageType: MessageSource,
    @JvmField val sendAt: Long
)
