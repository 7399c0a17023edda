/*
 * An uploaded image message with its identity, date, delivery status and a compact-display flag;
 * the overridden fields satisfy BaseStatusProvider.
 */
package ru.telvolin.support_chat

data class ImageMessage(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val attachmentInfo: UploadedFileInfo,
    override val status: MessageStatus,
    val isCompact: Boolean
) : BaseStatusProvider() {

    /**
     * Labels the output Image rather than the class name, so log lines show the shorter name.
     */
    override fun toString(): String {
        return "Image(id=$id, timestamp=$timestamp, date=$date, isNew=$isNew, attachmentInfo=$attachmentInfo" +
            ", status=$status, isCompact=$isCompact)"
    }
}
