package ru.telvolin.support_chat

/** Row of the common message list: which table holds the message, and when it was sent. */
class MessageSourceInfo(
    @JvmField val userKey: String,
    messageId: String,
    @JvmField val slaveId: String,
    source: MessageSource,
    @JvmField val sendAt: Long,
) {
    @JvmField val id: String = messageId

    @JvmField val messageType: MessageSource = source
}
