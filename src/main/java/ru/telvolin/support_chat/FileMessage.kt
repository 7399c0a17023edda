package ru.telvolin.support_chat

/** A file message as the chat stores it; [progress] is a percent (see [Progress]). */
data class FileMessage(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val status: MessageStatus,
    val agent: Agent?,
    val attachment: Attachment,
    val progress: Int,
) : ChatMessage() {
    override val text: String get() = id
    override val createdAt: Long get() = sendAt
    override val isClosed: Boolean get() = isNew
}

/** A file message sent by the operator. */
data class OperatorFileMessage(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val status: MessageStatus,
    val agent: Agent?,
    val attachment: Attachment,
    val progress: Int,
) : ChatMessage() {
    override val text: String get() = id
    override val createdAt: Long get() = sendAt
    override val isClosed: Boolean get() = isNew
}
