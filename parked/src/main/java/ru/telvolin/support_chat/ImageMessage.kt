package ru.telvolin.support_chat

data class ImageMessage(
    val id: String,
    override val timestamp: Long,
    val date: ChatDate,
    val isNew: Boolean,
    val attachmentInfo: UploadedFileInfo,
    override val status: MessageStatus,
    val isCompact: Boolean
) : BaseStatusProvider() {
    /**
     * The title is the message id.
     */
    override val title: String?
        get() = id
    override val state: ChatDate
        get() = date
    /**
     * Enabled only while the message is still new.
     */
    override fun isEnabled(): Boolean {
        return isNew
    }

    /**
     * Prints every field under the name Image.
     */
    override fun toString(): String {
        return "Image(id=$id, timestamp=$timestamp, date=$date, isNew=$isNew, attachmentInfo=$attachmentInfo" +
            ", status=$status, isCompact=$isCompact)"
    }
}
