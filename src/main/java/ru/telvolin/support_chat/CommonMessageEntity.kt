package ru.telvolin.support_chat

/**
 * Fields shared by every message type, scoped by userKey and slaveId like the cleanup calls.
 */
data class CommonMessageEntity(
    val userKey: String,
    val id: String,
    val slaveId: String,
    val messageType: MessageSource,
    val sendAt: Long
)
