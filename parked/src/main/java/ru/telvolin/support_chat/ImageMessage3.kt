package ru.telvolin.support_chat

data class ImageMessage3(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val attachment: Attachment,
    val status: MessageStatus,
    val progress: Progress,
) : ChatMessage() {
    /**
     * ChatMessage accessors map onto this class's own fields: the text is the id and the closed
     * state is isNew.
     */
    override fun getText(): String = id
    override fun getCreatedAt(): Long = sendAt
    override fun isClosed(): Boolean = isNew

    override fun toString(): String =
        "Image(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, attachment=$attachment, " +
            "status=$status, progress=$progress)"
}
