package ru.telvolin.support_chat

/** A text message of the client, as stored locally. */
data class TextMessage(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    override val text: String,
    val status: MessageStatus,
) : ChatMessage() {
    override val createdAt: Long get() = sendAt
    override val isClosed: Boolean get() = isNew
}
