package ru.telvolin.support_chat

/** An image message sent by the operator; the image twin of [OperatorFileMessage]. */
data class OperatorImageMessage(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val status: MessageStatus,
    val agent: Agent?,
    val attachment: Attachment,
    val progress: Int,
)
